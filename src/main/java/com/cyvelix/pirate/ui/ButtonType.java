/*
 * List of button background images, each paired with a fixed width and height that are read
 * through the getters.
 */
package com.cyvelix.pirate.ui;

public enum ButtonType {

	btn_0("button_bg_0.png", 137, 99),
	btn_1("button_bg_1.png", 160, 99),
	btn_2("button_bg_2.png", 230, 89),
	btn_3("button_bg_3.png", 107, 89),
	btn_4("button_bg_4.png", 167, 89),
	btn_5("button_bg_5.png", 369, 123),
	btn_6("button_bg_6.png", 227, 117),
	;
	
	private final String imagePath;
	private final float width;
	private final float height;
	
	ButtonType(String imagePath, float width, float height) {
		this.imagePath = imagePath;
		this.width = width;
		this.height = height;
		
	}

	public String getImagePath() {
		return imagePath;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
	
}
