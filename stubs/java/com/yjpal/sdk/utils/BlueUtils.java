// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yjpal.sdk.bean.BlueDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Bluetooth discovery through Android's BluetoothAdapter. The listener gets the devices found so far
 * (paired ones first) each time the list grows; devices without a name are left out.
 */
public class BlueUtils {

    public interface DeviceListListener {
        void onDeviceList(List<BlueDevice> devices);
    }

    private static Context receiverContext;
    private static BroadcastReceiver receiver;

    /**
     * @return false when there is no enabled Bluetooth adapter or discovery could not start
     */
    public static synchronized boolean startScangetDeviceList(Context context, DeviceListListener listener) {
        stopScangetDeviceList();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        List<BlueDevice> found = new ArrayList<>();
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice d : bonded) {
                    add(found, d);
                }
            }
            if (!found.isEmpty()) {
                listener.onDeviceList(new ArrayList<>(found));
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (d != null && add(found, d)) {
                        listener.onDeviceList(new ArrayList<>(found));
                    }
                }
            };
            receiverContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            receiverContext.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            return adapter.startDiscovery();
        } catch (SecurityException e) {
            stopScangetDeviceList();
            return false;
        }
    }

    public static synchronized void stopScangetDeviceList() {
        if (receiver != null) {
            try {
                receiverContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
            receiverContext = null;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                adapter.cancelDiscovery();
            } catch (SecurityException ignored) {
            }
        }
    }

    private static boolean add(List<BlueDevice> found, BluetoothDevice d) {
        String name;
        try {
            name = d.getName();
        } catch (SecurityException e) {
            return false;
        }
        BlueDevice device = new BlueDevice(d, name);
        if (name == null || found.contains(device)) {
            return false;
        }
        found.add(device);
        return true;
    }
}
