/*
 * Error body parsed by Gson and compared by value. equals and hashCode cover the same five string
 * fields, so two errors match only when every field matches, and hash-based collections treat them
 * consistently.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

internal class RestErrorModel {
	@SerializedName("code")
	var code: String = ""
		private set

	@SerializedName("userMessage")
	var userMessage: String = ""
		private set
	@SerializedName("message")
	var message: String = ""
		private set

	/**
	 * if the field is true, it means that the error is fatal
	 */
	@SerializedName("isFatal")
	var isFatal: String = ""
		private set
	@SerializedName("requestId")
	var requestId: String = ""
		private set

	/**
	 * The is-check also admits subclasses, but Kotlin classes are final by default, so only
	 * RestErrorModel instances reach the field comparisons.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RestErrorModel) return false
		if (code != other.code) return false
		if (userMessage != other.userMessage) return false
		if (message != other.message) return false
		if (isFatal != other.isFatal) return false
		if (requestId != other.requestId) return false
		return true
	}

	/**
	 * Folds the five fields with multiplier 31 in the order equals compares them. For example,
	 * with every field empty each hash is 0, so 31*0+0 repeated gives a result of 0.
	 */
	override fun hashCode(): Int {
		var result = code.hashCode()
		result = 31 * result + userMessage.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + isFatal.hashCode()
		result = 31 * result + requestId.hashCode()
		return result
	}

	/**
	 * Lists every field by name, so the text shows userMessage and message separately along with
	 * requestId.
	 */
	override fun toString() =
		"RestErrorModel(code=$code, userMessage=$userMessage, message=$message, isFatal=$isFatal, requestId=$requestId)"
}
