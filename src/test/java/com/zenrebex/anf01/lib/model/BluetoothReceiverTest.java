/*
 * Checks that the receiver BlueManager registers in startScan reacts to ACTION_ACL_DISCONNECTED
 * only for the connected reader's address. A disconnect from another device must leave connected
 * true and fire no callback. The reader's own disconnect must clear connected and call
 * conDeviceState once, with state 2 and that address.
 */
package com.zenrebex.anf01.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The card-reader library's broadcast receiver, registered by a scan: only the connected reader's disconnect is reported. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothReceiverTest {

    @Test
    public void anotherDevicesDisconnectLeavesTheReaderConnected() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        List<String> states = new ArrayList<>();
        BlueManager manager = new BlueManager(app, new BlueManager.BlueCallback() {
            @Override public void scanDeviceState(int state, AFBleDevice device) {}
            @Override public void conDeviceState(int state, AFBleDevice device) { states.add(state + " " + device.getDeviceAddress()); }
        });
        manager.startScan();
        // The connected device and flag are set directly instead of connecting, so only the
        // receiver's address check is exercised.
        manager.connectedDevice = new AFBleDevice("N58-0001", "00:11:22:33:44:55", "");
        manager.connected = true;

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")));
        // Robolectric delivers sendBroadcast through the main looper, so idling it runs the
        // receiver before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.connected);
        assertTrue(states.isEmpty());

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:55")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.connected);
        assertEquals("[2 00:11:22:33:44:55]", states.toString());
    }
}
