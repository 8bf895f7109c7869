package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable transaction record: order number, product and user ids, a BigDecimal amount, pay
 * status and trade type codes, and timestamps. productId, editTime, deleted and remark have no
 * getters, and no setters are declared.
 */
public class TradingRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	
	private String orderNo;
	
	private Integer productId;
	
	private Integer userId;
	/**
	 * 金额
	 */
	private BigDecimal money;
	/**
	 * 支付状态
	 */
	private Integer payStatus;
	/**
	 * 交易类型
	 */
	private Integer tradeType;
	
	private Date editTime;
	
	private Date createTime;
	
	private Integer deleted;
	
	private String remark;
	
	
	public Integer getId() {
		return id;
	}
	public String getOrderNo() {
		return orderNo;
	}
	
	public Integer getUserId() {
		return userId;
	}
	/**
	 * BigDecimal keeps the exact decimal amount; compare amounts with compareTo, because equals
	 * also compares scale (1.0 differs from 1.00).
	 */
	public BigDecimal getMoney() {
		return money;
	}
	
	public Integer getPayStatus() {
		return payStatus;
	}
	public Date getCreateTime() {
		return createTime;
	}
	
	public Integer getTradeType() {
		return tradeType;
	}
	/**
	 * Omits payStatus and tradeType, which have getters, while including productId, which has
	 * none.
	 */
	@Override
	public String toString() {
		return "TradingRecord [id=" + id + ", orderNo=" + orderNo
				+ ", productId=" + productId + ", userId=" + userId
				+ ", money=" + money + ", editTime=" + editTime
				+ ", createTime=" + createTime + ", deleted=" + deleted
				+ ", remark=" + remark + "]";
	}
	
	
	
	

}
