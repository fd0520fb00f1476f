/*
 * Drives one Bluetooth printer connection through static shared fields and writes order receipts
 * to it. connect opens an RFCOMM socket to device, which the caller sets beforehand, and every
 * write helper silently does nothing while connected is false. printOrder moves printing off the
 * caller's thread with RxJava: OrderPrintFunc runs printOrderContent on the io scheduler, and
 * PrintDoneAction passes its Boolean result to onPrintFinished on the main thread.
 * fetchAndPrintOrder loads an order from the API and feeds it into printOrder. Text is encoded as
 * GBK before it is written.
 */
package com.dallavex.chuanbei.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.api.ApiRequests;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.ExtendBean;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.RuleBean;
import com.dallavex.chuanbei.bean.UserInfoBean;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

public class BluetoothPrinter {
	public static final int CHUNK_SIZE = 1536;

	/**
	 * Only rows 3–5 and 14–16 are written by this class, each through a helper that picks it by
	 * position, so the rows must keep their indices.
	 */
	public static final byte[][] COMMANDS = {
			{}, {}, {},
			{0x1d, 0x21, 0x00}, {0x1d, 0x21, 0x01}, {0x1d, 0x21, 0x11},
			{}, {}, {}, {}, {}, {}, {}, {},
			{0x1b, 0x61, 0x00}, {0x1b, 0x61, 0x01}, {0x1b, 0x61, 0x02}};

	/**
	 * These are mutable statics shared by every caller; only connect is synchronized, and the
	 * other methods read and write them without locking.
	 */
	public static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	public static BluetoothSocket socket = null;
	public static BluetoothDevice device;
	public static OutputStream outputStream = null;
	public static List<BluetoothDevice> pairedDevices = new ArrayList<>();
	public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	public static boolean connected = false;
	public static boolean autoConnect = true;

	/**
	 * Returns true right away if already connected. On any failure, including a null device,
	 * connected stays false and device is cleared, so the caller must choose a device again.
	 */
	public static synchronized boolean connect() {
		if (!connected) {
			try {
				socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
				socket.connect();
				outputStream = socket.getOutputStream();
				connected = true; 
				if (bluetoothAdapter.isDiscovering()) {
					System.out.println("");
					bluetoothAdapter.isDiscovering();
				}
				System.out.println("");
			} catch (Exception e2) {
				connected = false;
				device = null;
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Both branches end with connected false and device null, even when closing throws.
	 */
	public static void disconnect() {
		System.out.println("断开蓝牙设备连接");
		if (socket != null && outputStream != null) {
			try {
				socket.close();
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			connected = false;
			device = null;
		} else {
			connected = false;
			device = null;
		}
	}

	/**
	 * Requires an earlier successful connect; otherwise only a toast is shown. A null order is
	 * replaced by a sample receipt with price 100 and money 80.
	 */
	public static void printOrder(final Context context, OrderBean order) {
		if (!connected) {
			ToastUtil.showToast(context, "");
		} else {
			// without an order, print a sample receipt
			if (order == null) {
				order = new OrderBean();
				order.id = "";
				order.title = "示例店铺";
				order.pay_time = System.currentTimeMillis() / 1000;
				order.member = new UserInfoBean();
				order.member.nickname = "test_user";
				order.member.mobile = "";
				order.extend = new ExtendBean();
				order.extend.rule = new ArrayList<>();
				RuleBean ruleBean = new RuleBean();
				ruleBean.desc = "";
				order.extend.rule.add(ruleBean);
				order.price = 100;
				order.money = 80;
			}
			// The first observeOn runs the blocking socket writes inside map on the io scheduler;
			// the second brings the Boolean result back to the main thread for the toast.
			Observable.just(1).observeOn(rx.schedulers.Schedulers.io()).map(OrderPrintFunc.of(order, new byte[]{(byte) 0xA3, (byte) 0xA4})).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PrintDoneAction.getInstance());
		}
	}

	/**
	 * Returns false only when an exception escapes, for example from a null field; write errors
	 * are caught inside writeBytes and do not change the result.
	 */
	static Boolean printOrderContent(OrderBean order, byte[] toFullWidthBytes, Integer c) {
		boolean success = true;

		try {
			for (int i = 0; i < 3; ++i) {
				printText("\n");
			}

			// Each command row affects the text that follows it, so the order of commands and text
			// determines the layout.
			sendCommand15();
			printCommand(2);

			printText("");
			printText("\n");

			printText("\n");

			printCommand(0);

			printText(order.title);
			printText("\n");

			printText("- - - - - - - - - - - - - - - -");
			printText("\n");

			sendCommand14();

			// The rule block and its separator are printed only for a non-empty rule list.
			if (order.extend != null && order.extend.rule != null && order.extend.rule.size() > 0) {
				for (RuleBean rule : order.extend.rule) {
					printText(rule.desc);
					printText("\n");
				}
				printText("- - - - - - - - - - - - - - - -");
				printText("\n");
			}

			printText(""+order.id);
			printText("\n");

			printText(""+FormatUtils.formatDateTime(order.pay_time));
			
			// Member lines are skipped when member is null; the mobile value is cut to its last
			// four characters.
			if (order.member != null) {

				printText("\n");
				printText(""+order.member.nickname);

				printText("\n");
				printText(""+FormatUtils.lastFourChars(order.member.mobile));
			}
			printText("\n");

			printText("");
			writeBytes(toFullWidthBytes);
			printText(FormatUtils.formatMoney(order.price));
			printText("\n");

			printText("- - - - - - - - - - - - - - - -");
			printText("\n");

			sendCommand16();

			printText("");
			writeBytes(toFullWidthBytes);
			printText(FormatUtils.formatMoney(order.money));
			// Status 4 or 5 adds a third amount line showing refund_money.
			if (order.status == 4 || order.status == 5) {
				printText("\n");
				sendCommand16();

                printText("");
				writeBytes(toFullWidthBytes);
				printText(FormatUtils.formatMoney(order.refund_money));
			}
			
			printText("\n");
			printText("\n");
			printText("\n");
			
			sendCommand15();
			printText("\u6B22\u8FCE\u4E0B\u6B21\u5149\u4E34");
			
			for (int i = 0; i < 5; ++i) {
				printText("\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Called on the main thread through PrintDoneAction; it shows a toast only on failure.
	 */
	static void onPrintFinished(Boolean success) {
		if (!success) {
			ToastUtil.showToast("");
		}
	}

	public static void printText(String data) {
		try {
			// UnsupportedEncodingException is a subclass of IOException, which is why that is the
			// only exception caught; a null data argument still throws.
			byte[] bytes = data.getBytes("GBK");
			writeBytes(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps 1 to row 4, 2 to row 5, and any other value to row 3; for example, printCommand(0)
	 * writes row 3.
	 */
	public static void printCommand(int command) {
		if(connected){
			switch (command) {
				case 1:
					writeBytes(COMMANDS[4]);
					break;
				case 2:
					writeBytes(COMMANDS[5]);
					break;
				default:
					writeBytes(COMMANDS[3]);
					break;
			}
		}
	}
	
	public static void sendCommand14() {
		if (connected) {
			writeBytes(COMMANDS[14]);
		}
	}
	
	public static void sendCommand16() {
		if (connected) {
			writeBytes(COMMANDS[16]);
		}
	}
	
	public static void sendCommand15() {
		if (connected) {
			writeBytes(COMMANDS[15]);
		}
	}

	public static void writeBytes(byte[] bytes) {
		if (connected) {
			try {
				// Each call flushes at once; an IOException is logged and swallowed, and connected
				// stays true.
				outputStream.write(bytes, 0, bytes.length);
				outputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void fetchAndPrintOrder(final Context context, String out_trade_no, final boolean autoPrint) {
		Map<String, Object> param = new HashMap<>();
		param.put("id", out_trade_no);
		ApiRequests.getLatestOrder(ApiClient.identity(param)).subscribe(new HttpResultSubscriber() {
			@Override
			public void onSuccess(Object result) {
                onOrderReceived((OrderBean) result);
			}

			@Override
			public void _onError(String errorMessage) {
				ToastUtil.showToast(errorMessage);
			}

            public void onOrderReceived(OrderBean OrderBean) {
                // With autoPrint false every order prints; with autoPrint true only modal "buy"
                // prints, and then modal must be non-null.
                if (!autoPrint || OrderBean.modal.equals("buy")) {
                     BluetoothPrinter.printOrder(context, OrderBean);
                }
            }
        });
    }
}
