/*
 * A mutable order that travels from the game to the pay plug-in and comes back in onPaySuccess.
 * Each field is null or 0 until its setter is called.
 */
package com.ck.sdk;

public class PayParams {
	private String productId;
	private String productName;
	private int price;//单位：分
	/**
	 * The quantity; the demo game always buys 1.
	 */
	private int buyNum;
	/**
	 * The game leaves this unset. Tests expect the pay plug-in to fill it and pass it to YSDK as
	 * ysdkExt, and GameActivity prints it on success.
	 */
	private String orderID;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
