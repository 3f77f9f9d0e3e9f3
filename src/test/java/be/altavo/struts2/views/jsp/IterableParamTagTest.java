/*
 * Drives the JSP tag lifecycle by hand to check that IterableParamTag inside an iterator tag adds
 * one parameter per pass to the enclosing url tag, next to a parameter given outside the iterator.
 */
package be.altavo.struts2.views.jsp;

import static org.junit.Assert.assertEquals;

import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.apache.struts2.views.jsp.IteratorTag;
import org.apache.struts2.views.jsp.URLTag;
import org.junit.Test;

public class IterableParamTagTest extends StrutsJUnit4TestCase<Object> {

	private void param(String name, String value) throws Exception {
		IterableParamTag param = new IterableParamTag();
		param.setPageContext(pageContext);
		param.setName(name);
		param.setValue(value);
		param.doStartTag();
		param.doEndTag();
	}

	@Test
	public void paramsInIteratorLandOnUrl() throws Exception {
		URLTag url = new URLTag();
		url.setPageContext(pageContext);
		url.setValue("list.action");
		url.doStartTag();
		param("page", "1");
		IteratorTag iterator = new IteratorTag();
		iterator.setPageContext(pageContext);
		// An OGNL map literal with two entries, so %{key} gives color then size and value gives
		// red then L.
		iterator.setValue("#{'color':'red','size':'L'}");
		iterator.doStartTag();
		// The do-while runs the body once after doStartTag and again each time doAfterBody asks
		// for another pass.
		do {
			param("%{key}", "value");
		} while (iterator.doAfterBody() != Tag.SKIP_BODY);
		iterator.doEndTag();
		url.doEndTag();
		// The url tag writes the separators between parameters as &amp;.
		assertEquals("list.action?page=1&amp;color=red&amp;size=L", response.getContentAsString());
	}
}
