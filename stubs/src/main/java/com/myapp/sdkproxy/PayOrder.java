/* Stand-in for the com.myapp.sdkproxy pay order: keeps what it is given, makes a unique id. */
package com.myapp.sdkproxy;

import java.util.concurrent.atomic.AtomicLong;

public class PayOrder {
	private static final AtomicLong sequence = new AtomicLong();

	private final String id;
	private final String code;
	private final String name;
	private final int amount;
	private final String channelCode;
	private final String desc;

	public PayOrder(String code, String name, int amount, String channelCode, String desc) {
		this.code = code;
		this.name = name;
		this.amount = amount;
		this.channelCode = channelCode;
		this.desc = desc;
		this.id = code + "-" + System.currentTimeMillis() + "-" + sequence.incrementAndGet();
	}

	public String getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public int getAmount() {
		return amount;
	}

	public String getDesc() {
		return desc;
	}
}
