/*
 * Mutable holder for an order response: order number, extension data, product id, a flag and check
 * value, and a raw third-party order string in others. Each constructor fills a different subset
 * of fields, and any field it skips stays null.
 */
package com.fennelia.sdk.bean;

public class FenneLiaOrderBean {

	// 订单号
	private String order;
	
	//第三方订单数据
	private String others;

	public String getOrder() {
		return order;
	}

	/**
	 * Used for fetched or locally generated orders. A product id of "0" tells the order flow not
	 * to pass a product id on to the pay params.
	 */
	public FenneLiaOrderBean(String order, String extension, String proudctId) {
		super();
		this.order = order;
		this.extension = extension;
		this.proudctId = proudctId;
	}
	
	/**
	 * This form carries flag and checkY. OrderTask compares these to choose which follow-up order
	 * request to make.
	 */
	public FenneLiaOrderBean(String order, String extension, String flag,String checkY) {
		super();
		this.order = order;
		this.extension = extension;
		this.checkY = checkY;
		this.flag = flag;
	}
	
	public FenneLiaOrderBean(){super();};
	
	/**
	 * A non-null others makes the order flow pass this string to the third-party pay path instead
	 * of filling the pay params.
	 */
	public FenneLiaOrderBean(String others) {
		this.others=others;
	}

	public String getOthers() {
		return others;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	// 扩展字段
	private String extension;
	
	private String boss;
	private String flag;
	
	private String checkY;

	public String getBoss() {
		return boss;
	}

	public void setBoss(String boss) {
		this.boss = boss;
	}

	public String getCheckY() {
		return checkY;
	}

	public void setCheckY(String checkY) {
		this.checkY = checkY;
	}
	
	private String proudctId;

	public String getProudctId() {
		return proudctId;
	}

	public void setProudctId(String proudctId) {
		this.proudctId = proudctId;
	}
	
	
}
