package com.hh.frame.term.emulator.charset;

public class GraphicSet
{
	/** The my index. */
	private final int myIndex;
	
	/** The my designation. */
	private CharacterSet myDesignation;
	
	/**
	 * Instantiates a new graphic set.
	 *
	 * @param index the index
	 */
	public GraphicSet(int index)
	{
		// Only indexes 0 to 3 are accepted.
		if (index < 0 || index > 3)
		{
			throw new IllegalArgumentException("Invalid index!");
		}
		myIndex = index;
		// Slot 1 starts with set '0'; all other slots start with 'B'.
		myDesignation = CharacterSet.valueOf(index == 1 ? '0' : 'B');
	}

	/**
	 * Gets the designation.
	 *
	 * @return the designation
	 */
	public CharacterSet getDesignation()
	{
		return myDesignation;
	}
	
	/**
	 * Gets the index.
	 *
	 * @return the index
	 */
	public int getIndex()
	{
		return myIndex;
	}
	
	/**
	 * Map.
	 *
	 * @param original the original
	 * @param index the index
	 * @return the int
	 */
	public int map(char original,int index)
	{
		int result = myDesignation.map(index);
		// A negative result means the designation has no mapping, so the original char is kept.
		if (result < 0)
		{
			result = original;
		}
		return result;
	}

	/**
	 * Sets the designation.
	 *
	 * @param designation the new designation
	 */
	public void setDesignation(CharacterSet designation)
	{
		myDesignation = designation;
	}
}
