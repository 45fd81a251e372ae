package com.gartavia.utils;

/**
 * One order the game asks the channel to charge.
 */
public class JuHePayInfo {

	private String juHeOrderId;
	/**
	 * Text, but the Xiaomi container needs a whole number such as "6".
	 */
	private String productPrice;

	public String getJuHeOrderId() {
		return juHeOrderId;
	}

	public void setJuHeOrderId(String juHeOrderId) {
		this.juHeOrderId = juHeOrderId;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}
}
