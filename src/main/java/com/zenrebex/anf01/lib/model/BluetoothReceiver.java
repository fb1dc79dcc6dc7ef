/*
 * Receives Bluetooth broadcasts on behalf of BlueManager and turns discovery results into
 * AFBleDevice entries. On ACTION_FOUND it drops addresses for which BlueManager.access$4600
 * returns true, applies the manager's optional UUID filter, and derives a name for unnamed
 * devices. If BlueManager.access$4700 accepts that name, the device is appended to
 * manager.deviceList and reported through scanDeviceState(1, ...). A disconnect of the connected
 * device clears manager.connected and reports conDeviceState(2, ...), while the other handled
 * actions are only logged. It reads and writes the same manager fields that DeviceConnectTask sets
 * after a connect.
 */
package com.zenrebex.anf01.lib.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.util.Log;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;
import com.zenrebex.anf01.lib.log.LogUtil;

/**
 * 广播Receiver，接收蓝牙信息
 */
final class BluetoothReceiver extends BroadcastReceiver {
	/**
	 * Holds the most recently found device; each ACTION_FOUND overwrites it.
	 */
	private BluetoothDevice device;
	private BlueManager manager;
	BluetoothReceiver(BlueManager manager){
		this.manager = manager;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.e("actionOnReceive", action);
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// 搜索到设备
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Drops the broadcast before any logging or filtering; the same check is repeated once
			// the filter has passed.
			if(BlueManager.access$4600(this.manager,device.getAddress()))
				return;
			LogUtil.d("BlueManager", "搜寻到>>>Name::" + device.getName()
					+ ">>>Address::getAddress::" + device.getAddress());

			boolean fFilterMatch = true;

			// A null filter list leaves fFilterMatch true, so every device passes; with a list
			// set, at least one device UUID has to match.
			if (this.manager.uuidFilters != null) {
				final ParcelUuid[] uuids = device.getUuids();
				if (uuids == null) {
					return;// 过滤掉没有服务的设备
				} else {
					for (int i = 0; i < uuids.length; i++) {
						LogUtil.d("BlueManager", "i::" + i + ">>>Uuid::" + uuids[i]);
					}
				}
				fFilterMatch = false;
				// Compares case-insensitively, and both breaks stop at the first match; for
				// example, a device UUID in lower case still matches the same filter written in
				// upper case.
				for (int i = 0; i < uuids.length; i++) {
					String expectUuid = uuids[i].toString();
					for (String filterUuid : this.manager.uuidFilters) {
						if (expectUuid.equalsIgnoreCase(filterUuid)) {
							fFilterMatch = true;
							break;
						}
					}

					if (fFilterMatch)
						break;
				}
			}

			LogUtil.d("BlueManager", "fFilterMatch::" + fFilterMatch);

			if (fFilterMatch) {
				// 同一个设备只添加一次
				if(BlueManager.access$4600(this.manager,device.getAddress()))
					return;
				LogUtil.d("BlueManager", "onDeviceDiscovered...");
				String devicename = device.getName();
				if (devicename == null) {
					LogUtil.e("BlueManager", "设备名称为空...地址::" + device.getAddress());
					//对于没有名字的设备，使用去掉冒号的地址作为名称，地址以0041开头时使用AF+最后8位
					devicename = device.getAddress().replace(":", "");
					// Example: the address 00:41:AB:CD:EF:12 becomes 0041ABCDEF12 and then
					// AFABCDEF12, built from its last 8 characters; any other prefix keeps the
					// 12-character form.
					if(devicename.substring(0, 4).equals("0041")){
						devicename = new String("AF")+devicename.substring(devicename.length()-8,devicename.length());
					}
					LogUtil.d("BlueManager", "获得设备名称::" + devicename);
				}
				AFBleDevice afdevice = new AFBleDevice(devicename,
						device.getAddress(), "");
				// The device is stored and reported only when access$4700 returns true for the
				// derived name.
				if (BlueManager.access$4700(this.manager,afdevice.getDeviceName())) {
					manager.deviceList.add(afdevice);
					manager.callback.scanDeviceState(1,afdevice);
				}
			}

		}
		else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action))
		{
			LogUtil.d("BlueManager", "蓝牙连接断开");
			// State 2 is reported only when the device that disconnected is the connected one.
			// connectedDevice itself is left as it was.
			BluetoothDevice lost = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// The address of the device that dropped is compared with the stored connected device,
			// so disconnects of other devices are only logged.
			if(manager.connectedDevice!=null && manager.connectedDevice.getDeviceAddress().equals(lost.getAddress())){
				manager.connected = false;
				manager.callback.conDeviceState(2, manager.connectedDevice);
			}
		}
		else if(BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action))
		{
			LogUtil.d("BlueManager", "ACTION_BOND_STATE_CHANGED。。。");
			 
		}
		else if(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action))
		{
			LogUtil.d("BlueManager", "ACTION_SCAN_MODE_CHANGED");
			 
		}
		else if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
		{
			// Defaults to 0 when the extra is missing; the value is only logged.
			int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
			LogUtil.d("BlueManager", "ACTION_STATE_CHANGED>>>bleState::" + bleState);
			 
		}
		else if(BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action))
		{
			LogUtil.d("BlueManager", "PAIRING_REQUEST...");
		}
	}
}
