// Stand-in for the card-reader library com.zenrebex.anf01 (not served by any registry): only the members its two classes in this app call.
package com.zenrebex.anf01.lib.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;
import com.zenrebex.anf01.lib.log.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙设备管理：经典蓝牙搜索（BluetoothReceiver 接收广播），按名称连接（DeviceConnectTask，GATT 连接）。
 * 状态通过 callback 回调。
 */
public class BlueManager {

    /**
     * 搜索、连接状态回调
     */
    public interface BlueCallback {
        /**
         * @param state 1 搜索到设备
         */
        void scanDeviceState(int state, AFBleDevice device);

        /**
         * @param state 1 连接成功，0 连接失败，2 连接断开
         */
        void conDeviceState(int state, AFBleDevice device);
    }

    /**
     * 连接配置：GATT 连接是否 autoConnect
     */
    static boolean connectConfig = false;

    private final Context context;
    BlueCallback callback;
    final Connector connector = new Connector();
    AFBleDevice connectedDevice;
    volatile boolean connected;
    final List<AFBleDevice> deviceList = new CopyOnWriteArrayList<>();
    /**
     * 服务 UUID 过滤，为空时不过滤
     */
    String[] uuidFilters;
    private BluetoothReceiver receiver;

    public BlueManager(Context context, BlueCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * 开始搜索，清空上次的设备列表
     *
     * @return 蓝牙不可用时 false
     */
    public boolean startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            LogUtil.e("BlueManager", "蓝牙不可用");
            return false;
        }
        deviceList.clear();
        if (receiver == null) {
            receiver = new BluetoothReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            context.registerReceiver(receiver, filter);
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        return adapter.startDiscovery();
    }

    /**
     * 停止搜索（断开通知也不再接收）
     */
    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void disconnect() {
        connector.disconnect();
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    // 该地址已在列表中
    private boolean isDeviceFound(String address) {
        for (AFBleDevice device : deviceList) {
            if (device.getDeviceAddress().equals(address)) {
                return true;
            }
        }
        return false;
    }

    // 不设名称过滤：每个名称都接受
    private boolean isNameAccepted(String name) {
        return true;
    }

    // 已连接时不再连接
    private boolean isAlreadyConnected() {
        return connected && connector.isConnected();
    }

    static boolean access$4600(BlueManager manager, String address) {
        return manager.isDeviceFound(address);
    }

    static boolean access$4700(BlueManager manager, String name) {
        return manager.isNameAccepted(name);
    }

    static boolean access$4800(BlueManager manager) {
        return manager.isAlreadyConnected();
    }

    /**
     * 按名称在搜索结果中找到设备并建立 GATT 连接，等待结果直到超时
     */
    final class Connector {

        private BluetoothGatt gatt;
        private AFBleDevice device;
        private volatile boolean isConnected;

        void connect(String deviceName, boolean autoConnect, long timeout) throws InterruptedException {
            disconnect();
            AFBleDevice target = null;
            for (AFBleDevice d : deviceList) {
                if (d.getDeviceName().equals(deviceName)) {
                    target = d;
                    break;
                }
            }
            if (target == null) {
                LogUtil.e("BlueManager", "未搜索到设备::" + deviceName);
                return;
            }
            BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(target.getDeviceAddress());
            final CountDownLatch latch = new CountDownLatch(1);
            gatt = remote.connectGatt(context, autoConnect, new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    isConnected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
                    latch.countDown();
                }
            });
            latch.await(timeout, TimeUnit.MILLISECONDS);
            if (isConnected) {
                device = target;
            } else {
                disconnect();
            }
        }

        boolean isConnected() {
            return isConnected;
        }

        AFBleDevice getConnectedDevice() {
            return device;
        }

        void disconnect() {
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            }
            isConnected = false;
            device = null;
        }
    }
}
