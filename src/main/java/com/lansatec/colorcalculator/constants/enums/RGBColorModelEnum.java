/*
 * Twelve RGB model choices, each printing a display label that differs from the constant name only
 * in spacing and punctuation, so SMPTE_240M prints as SMPTE-240M.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum RGBColorModelEnum {
	AdobeRGB("Adobe RGB"),AppleRGB("Apple RGB"),CIERGB("CIE RGB"), ColorMatchRGB(
			"ColorMatch RGB"), HDTV("HDTV"),NTSCRGB("NTSC RGB"),PALSECAMRGB("PALSECAM RGB"),
			SGI("SGI"),SMPTE_240M("SMPTE-240M"),SMPTE_CRGB(
			"SMPTE-C RGB"), sRGB("sRGB"),WideGumutRGB("Wide-Gumut RGB");
	

	private String colorModel;

	private RGBColorModelEnum(String colorModel) {
		this.colorModel = colorModel;
	}

	@Override
	public String toString() {
		return colorModel;
	}
}
