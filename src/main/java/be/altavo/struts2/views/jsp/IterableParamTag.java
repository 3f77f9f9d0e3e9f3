package be.altavo.struts2.views.jsp;

import be.altavo.struts2.components.IterableParam;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ParamTag;

/**
 * <p>
 * Overridden version of <code>org.apache.struts2.views.jsp.ParamTag</code> that creates an
 * <code>IterableParam</code> component.
 * </p>
 * 
 * @see IterableParam
 */
public class IterableParamTag extends ParamTag{

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		// Building IterableParam rather than Param lets a param inside an iterator attach to the
		// enclosing component of the requested type.
		return new IterableParam(stack);
	}
}
