/*
 * A last-in, first-out stack of CodeSelector objects kept in an ArrayList whose end is the top.
 */
package Tools;

import Visual.CodeSelector;

import java.util.ArrayList;

public class Stack {
	private ArrayList<CodeSelector> stk;
	
	public Stack() {
		stk = new ArrayList<CodeSelector>();
	}
	
	public void push(CodeSelector data) {
		stk.add(data);
	}
	
	/**
	 * top and pop on an empty stack throw IndexOutOfBoundsException, so check isEmpty first.
	 */
	public CodeSelector top() {
		return stk.get(stk.size()-1);
	}
	
	public CodeSelector pop() {
		return stk.remove(stk.size()-1);
	}
	
	public boolean isEmpty() {
		if(stk.size()==0) 
			return true;
		return false;
	}
	
	public String toString() {
		String ret = "";
		if(stk.size() == 0)
			return "EMPTY\n";
		// Walks from the top down, one entry per line.
		for(int i = stk.size()-1; i >= 0; i--) {
			if(stk.get(i) == null)
				ret = ret+"null\n";
			else	
				ret = ret+stk.get(i).toString()+"\n";
		}
		return ret;
	}
}
