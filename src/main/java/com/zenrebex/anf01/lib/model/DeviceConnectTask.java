/*
 * Runnable that connects BlueManager's connector to a named device within a timeout and reports
 * the result through the manager's callback. It acts only when BlueManager.access$4800 returns
 * false; otherwise it does nothing and reports nothing. On success it sets manager.connected and
 * connectedDevice from the connector and reports state 1. On failure or on any exception it clears
 * connected and reports state 0.
 */
package com.zenrebex.anf01.lib.model;

import com.zenrebex.anf01.lib.log.LogUtil;

 final class DeviceConnectTask implements Runnable{
	 private BlueManager manager;
	 private long timeout;
	 private String deviceName;
	 DeviceConnectTask(BlueManager manager,String name,long timeout){
		 this.manager = manager;
		 this.deviceName = name;
		 this.timeout = timeout;
	 }
	 @Override
	public  void run() {
			try{
				if(!BlueManager.access$4800(manager)){
					LogUtil.d("BlueManager", "20160201-1838");
					// Uses the shared static connectConfig; success is judged afterwards by
					// isConnected, not by a return value.
					manager.connector.connect(deviceName, BlueManager.connectConfig, timeout);
					if(manager.connector.isConnected()){
						LogUtil.d("BlueManager", "连接"+deviceName+"成功1");
						manager.connected = true;
						manager.connectedDevice = manager.connector.getConnectedDevice();
						LogUtil.d("BlueManager", "conDeviceState(1, conDevice)回调前");
						manager.callback.conDeviceState(1, manager.connectedDevice);
						LogUtil.d("BlueManager", "conDeviceState(1, conDevice)回调后");
					}
					else {
						manager.connected = false;
						LogUtil.d("BlueManager", "连接"+deviceName+"失败");
						// Reports whatever connectedDevice already held, which may be null or a
						// device from an earlier connection.
						manager.callback.conDeviceState(0, manager.connectedDevice);
					}
				}
				
			}
			catch(Exception e){
				// Exceptions are printed and reported as a failed connect.
				e.printStackTrace();
				manager.connected = false;
				manager.callback.conDeviceState(0, manager.connectedDevice);
			}
		}
	 
 }
