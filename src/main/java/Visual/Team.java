package Visual;

import java.awt.Color;

/*
 * This is a class which represents a team for battle exhibition, made of up to two code selectors.
 */

public class Team
{
	/**
	 * Either selector may be null after removeSelector; the methods below assume the other one is
	 * set.
	 */
	protected CodeSelector selector1;
	protected CodeSelector selector2;
	
	/**
	 * Constructor 1
	 * @param selector the code selector for the new team
	 * @param teamColor the only color which could be used
	 * @param x x-coordinate of the selector
	 * @param y y-coordinate of the selector
	 */
	public Team( CodeSelector selector, Color teamColor, int x, int y )
	{
		// The selector passed in is recolored, moved and has its add button refreshed, so it must
		// not be null.
		selector1 = selector;
		selector1.setTeamColor(teamColor);
		selector1.setLocation(x, y);
		selector1.updateAddButton();
	}
	
	/**
	 * Constructor 2
	 * @param selector1 a real selector
	 * @param selector2 a potential selector
	 * @param teamColor the only color which could be used
	 * @param x x-coordinate of the selector
	 * @param y y-coordinate of the selector
	 */
	public Team( CodeSelector selector1, CodeSelector selector2, Color teamColor, int x, int y )
	{
		this.selector1 = selector1;
		selector1.setTeamColor(teamColor);
		selector1.setLocation(x, y);
		selector1.updateAddButton();
		addSecondSelector(selector2);
	}
	
	/**
	 * Remove a code selector
	 * @param num either 1 or 2
	 */
	public void removeSelector( int num )
	{
		if( num == 1 )
			selector1 = null;
		else if( num == 2 )
			selector2 = null;
	}
	
	/**
	 * Add a code selector to the team, placed before the second selector
	 * @param newSelector the code selector to be added
	 */
	public void addFirstSelector( CodeSelector newSelector )
	{
		selector1 = newSelector;
		// Needs selector2 to be set, since the new selector copies its team color.
		selector1.setTeamColor( selector2.getTeamColor() );
		selector1.changeToTeamStatus();
		selector1.updateAddButton();
		
		// Placed one 200-pixel slot left of selector2; if that gives -200, selector2 was at x 0,
		// so the new one wraps to x 800 on the row above. For example a selector2 at (0, 400) puts
		// selector1 at (800, 200).
		int x = selector2.getX()-200;
		int y = selector2.getY();
		if( x == -200 )
		{
			x = 800;
			y = y - 200;
		}
			
		selector1.setLocation( x, y );
	}
	
	/**
	 * Add a potential code selector to the team
	 * @param newSelector the code selector to be added
	 */
	public void addSecondSelector( CodeSelector newSelector )
	{	
		selector2 = newSelector;
		// Needs selector1 to be set, since the new selector copies its team color.
		selector2.setTeamColor( selector1.getTeamColor() );
		selector2.changeToTeamStatus();
		selector2.updateAddButton();
		// Placed one 200-pixel slot right of selector1; if that reaches 1000, it wraps to x 0 on
		// the next row. For example a selector1 at (800, 200) puts selector2 at (0, 400).
		int x = selector1.getX()+200;
		int y = selector1.getY();
		if( x == 1000 )
		{
			x = 0;
			y = y + 200;
		}
		selector2.setLocation( x, y );
	}
	
	/**
	 * 
	 * @return true if a selector can be added to this team. False otherwise
	 */
	public boolean selectorCanBeAdded()
	{
		// With selector1 empty, the answer depends on selector2, which must not also be null. Two
		// filled slots return false.
		if( selector1 == null )
			return selector2.isPartOfTeam();
		else if( selector1.isPartOfTeam() == true && selector2 == null )
			return true;
		
		return false;
	}
}
