/*
 * Adds a list of ProductItem entries to the DirectBank fields; getProducts returns the stored list
 * itself, which is null when nothing was set.
 */
package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.List;

public class DirectBankWithProducts extends DirectBank implements Serializable {
	private static final long serialVersionUID = 1L;

	
	
	private List<ProductItem> products;
	
	public List<ProductItem> getProducts() {
		return products;
	}
	
	
}
