/*
 * Gson model of subscription settings, with nested currency, theme and UI classes; each field
 * reads the JSON key in its @SerializedName, and keys absent from the JSON leave the field null.
 */
package com.solvavel.commons.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

	/**
	 * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a map, a list, a
	 * string or a number.
	 */
	@SerializedName("currency")
	@Expose
	private Object currency;
	@SerializedName("currencySettings")
	@Expose
	private CurrencySettings currencySettings;
	@SerializedName("themeSettings")
	@Expose
	private ThemeSettings themeSettings;
	@SerializedName("uiSettings")
	@Expose
	private UiSettings uiSettings;

	public Object getCurrency() {
		return currency;
	}

	public CurrencySettings getCurrencySettings() {
		return currencySettings;
	}

	public ThemeSettings getThemeSettings() {
		return themeSettings;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/**
	 * Currency settings: language, primary and secondary currency, and country code, each a plain
	 * JSON string.
	 */
	public static class CurrencySettings {
		@SerializedName("primaryLanguage")
		@Expose
		private String primaryLanguage;
		@SerializedName("primaryCurrency")
		@Expose
		private String primaryCurrency;
		@SerializedName("countryCode")
		@Expose
		private String countryCode;
		@SerializedName("secondaryCurrency")
		@Expose
		private String secondaryCurrency;

		public String getPrimaryLanguage() {
			return primaryLanguage;
		}

		public String getPrimaryCurrency() {
			return primaryCurrency;
		}

		public String getCountryCode() {
			return countryCode;
		}

		public String getSecondaryCurrency() {
			return secondaryCurrency;
		}
	}

	public static class ThemeSettings {
		@SerializedName("themeName")
		@Expose
		private String themeName;

		public String getThemeName() {
			return themeName;
		}
	}

	public static class UiSettings {
		/**
		 * The JSON key is all lower case; the field can be renamed only if this annotation value
		 * stays.
		 */
		@SerializedName("companylogo")
		@Expose
		private String companylogo;

		public String getCompanylogo() {
			return companylogo;
		}
	}
}
