/*
 * Checks that an IterableParam, once ended, hands its parameter past an iterator component to the
 * component beneath it, or keeps it on the iterator when nothing is beneath it.
 */
package be.altavo.struts2.components;

import static org.junit.Assert.assertEquals;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.ValueStack;

import java.io.StringWriter;

import org.apache.struts2.components.Component;
import org.apache.struts2.components.IteratorComponent;
import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Test;

public class IterableParamTest extends StrutsJUnit4TestCase<Object> {

	/**
	 * The value is an OGNL string literal, so the stored parameter is the plain string red; the
	 * container injection runs before end so the tag's dependencies are set.
	 */
	private void endParam(ValueStack stack) {
		IterableParam param = new IterableParam(stack);
		container.inject(param);
		param.setName("color");
		param.setValue("'red'");
		param.end(new StringWriter(), "");
	}

	@Test
	public void paramLandsOnComponentBelowIterator() {
		ValueStack stack = ActionContext.getContext().getValueStack();
		// Each component constructor registers itself on the stack's component stack, so url sits
		// directly below the iterator built next.
		Component url = new Component(stack);
		new IteratorComponent(stack);
		endParam(stack);
		assertEquals("red", url.getParameters().get("color"));
	}

	@Test
	public void paramStaysOnLoneIterator() {
		ValueStack stack = ActionContext.getContext().getValueStack();
		IteratorComponent iterator = new IteratorComponent(stack);
		// With no component under the iterator, the parameter is expected on the iterator itself.
		endParam(stack);
		assertEquals("red", iterator.getParameters().get("color"));
	}
}
