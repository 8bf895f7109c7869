package com.dalmelia.ajid.smaos.b.model;

/**
 * Extends TradingRecord with a product name and code. toString is inherited, so these two fields
 * never appear in its output.
 */
public class TradingRecordDetail extends TradingRecord{
	private static final long serialVersionUID = 1L;

	private String productName;
	
	private String productCode;
	
	public String getProductName() {
		return productName;
	}
	public String getProductCode() {
		return productCode;
	}
	
	
}
