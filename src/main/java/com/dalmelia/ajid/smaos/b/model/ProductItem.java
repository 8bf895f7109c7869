package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;

/**
 * Subclass of Product that adds no members; it keeps every Product field and getter under its own
 * serialVersionUID.
 */
public class ProductItem extends Product implements Serializable{
	private static final long serialVersionUID = 1L;

}
