package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable bank record with id, name, parent bank, type, province, city, a deletion flag and
 * timestamps. No setters are declared, so only field-level population can fill it. deleted,
 * createTime and editTime have no getters and appear only in toString.
 */
public class DirectBank implements Serializable {
	private static final long serialVersionUID = 1L;

	/**银行ID*/
	private Integer id;
	/**银行名*/
	private String name;
	/**
	 * 隶属银行
	 */
	private String belongBank;
	/**
	 * 银行类型
	 */
	private String type;
	
	
	/**
	 * 省
	 */
	private String province;
	
	/**
	 * 市
	 */
	private String city;
	
	/**
	 * 是否删除
	 */
	private Integer deleted;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date editTime;
	
	
	/**
	 * id is a boxed Integer and may be null; unboxing a null throws NullPointerException.
	 */
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getBelongBank() {
		return belongBank;
	}
	public String getType() {
		return type;
	}
	
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	/**
	 * Prints every field, including the three that have no getter.
	 */
	@Override
	public String toString() {
		return "DirectBank [id=" + id + ", name=" + name + ", belongBank="
				+ belongBank + ", type=" + type + ", province=" + province
				+ ", city=" + city + ", deleted=" + deleted + ", createTime="
				+ createTime + ", editTime=" + editTime + "]";
	}

}
