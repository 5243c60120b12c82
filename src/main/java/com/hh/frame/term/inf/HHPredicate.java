/*
 * A Predicate whose test delegates to apply, so implementers only need to write apply.
 */
package com.hh.frame.term.inf;

import java.util.function.Predicate;

public interface HHPredicate<T> extends Predicate<T>{
	boolean apply(T input);
	boolean equals(Object object);

	@Override 
	default boolean test(T input) {
		return apply(input);
	} 
}
