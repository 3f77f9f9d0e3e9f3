package be.altavo.struts2.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Stack;

import org.apache.struts2.components.Component;
import org.apache.struts2.components.IteratorComponent;
import org.apache.struts2.components.Param;

/**
 * <p>
 * Overridden version of <code>org.apache.struts2.components.Param</code>.
 * </p>
 * 
 * <p>
 * When the closest ancestor found is an <code>IteratorComponent</code>, the component stack is
 * searched further down for an enclosing component of the requested type, so the parameter is
 * attached to that component instead of the iterator.
 * </p>
 */
public class IterableParam extends Param{
	
	public IterableParam(ValueStack stack) {
		super(stack);
	}
	
	@Override
	protected Component findAncestor(Class<?> clazz) {
		Component ancestor = super.findAncestor(clazz);
		if (ancestor != null && ancestor instanceof IteratorComponent){
			Stack<Component> componentStack = ancestor.getComponentStack();
			int currPosition =  componentStack.search(ancestor);
			// search backwards
			if (currPosition >= 0){
				// Stack.search counts 1-based from the top, so this is the index just below the
				// iterator: size 5, iterator at index 3, search gives 2, start is 2.
				int start = componentStack.size() - currPosition - 1;
				boolean found = false;
				// The first match walking toward the bottom wins, skipping this component; with no
				// match the iterator stays the ancestor.
				for (int i = start; !found && i >=0; i--){
					Component component = componentStack.get(i);
					if (clazz.isAssignableFrom(component.getClass())) {
						if (component != this){
							ancestor = component;
							found = true;
						}
					}
				}
			}
		}
		return ancestor;
	}
}
