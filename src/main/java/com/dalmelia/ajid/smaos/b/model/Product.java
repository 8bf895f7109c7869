package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable financial product record whose fields carry their meaning in their own comments.
 * Getters cover most fields, but bankId, no, code, deleted, createTime, editTime and remark have
 * none and can be read only through toString. Every numeric field is boxed (Integer or Float) and
 * may be null, and no setters are declared.
 */
public class Product implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * bankId and no have no getters.
	 */
	private Integer bankId;

	/**
	 * 期号
	 */
	private Integer no;

	/**
	 * 产品名
	 */
	private String name;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 预期年化收益率
	 */
	private Float rate;

	/**
	 * 收益率
	 */
	private Float yieldRate;

	/**
	 * 封闭期
	 */
	private String limitTime;

	/**
	 * 开始募集时间
	 */
	private Date startDay;

	/**
	 * 募集结束时间
	 */
	private Date stopDay;

	/**
	 * 产品额度
	 */
	private Integer limitMoney;

	/**
	 * 起购金额
	 */
	private Integer startingMoney;

	/**
	 * 是否在售
	 */
	private Integer isSell;

	/**
	 * 产品代码
	 */
	private String code;

	/**
	 * 风险
	 */
	private String riskLevel;

	/**
	 * 还款方式
	 */
	private String repaymentMode;

	/**
	 * 产品类型
	 */
	private String productType;

	/**
	 * 收益规则
	 */
	private String earningsRule;

	/**
	 * 注意事项
	 */
	private String notice;

	/**
	 * 产品状态
	 */
	private Integer status;


	/**
	 * 产品图片地址
	 */
	private String imageUrl;

	/**
	 * status is an Integer code, not an enum; unboxing a null value throws NullPointerException.
	 */
	public Integer getStatus() {
		return status;
	}
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * The rate is a Float, so it can be null; check it before comparing or doing arithmetic with
	 * it.
	 */
	public Float getRate() {
		return rate;
	}
	/**
	 * The closed period is stored as text, not as a number of days, so it must be parsed before
	 * any calculation.
	 */
	public String getLimitTime() {
		return limitTime;
	}
	public Date getStartDay() {
		return startDay;
	}
	public Date getStopDay() {
		return stopDay;
	}
	/**
	 * limitMoney and startingMoney are whole Integer amounts; a null value means the field was
	 * absent.
	 */
	public Integer getLimitMoney() {
		return limitMoney;
	}
	public Integer getStartingMoney() {
		return startingMoney;
	}
	/**
	 * isSell is an Integer rather than a boolean, so callers compare its value rather than testing
	 * it as true or false.
	 */
	public Integer getIsSell() {
		return isSell;
	}
	public String getRiskLevel() {
		return riskLevel;
	}
	public String getRepaymentMode() {
		return repaymentMode;
	}
	public String getProductType() {
		return productType;
	}
	public String getEarningsRule() {
		return earningsRule;
	}
	public Float getYieldRate() {
		return yieldRate;
	}
	public String getNotice() {
		return notice;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Lists every field except yieldRate, notice, status and imageUrl.
	 */
	@Override
	public String toString() {
		return "Product [id=" + id + ", bankId=" + bankId + ", no=" + no
				+ ", name=" + name + ", description=" + description + ", rate="
				+ rate + ", limitTime=" + limitTime + ", startDay=" + startDay
				+ ", stopDay=" + stopDay + ", limitMoney=" + limitMoney
				+ ", startingMoney=" + startingMoney + ", isSell=" + isSell
				+ ", code=" + code + ", riskLevel=" + riskLevel
				+ ", repaymentMode=" + repaymentMode + ", productType="
				+ productType + ", earningsRule=" + earningsRule
				+ ", editTime=" + editTime + ", createTime=" + createTime
				+ ", deleted=" + deleted + ", remark=" + remark + "]";
	}

	/**
	 * deleted, createTime, editTime and remark sit after toString; their position has no effect,
	 * and none of them has a getter.
	 */
	private Integer deleted;

	private Date createTime;

	private Date editTime;

	/**
	 * 备注字段
	 */
	private String remark;
}
