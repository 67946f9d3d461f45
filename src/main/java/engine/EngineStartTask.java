/*
 * Chooses the IPv4 address and netmask for the engine, then initialises and starts the engine on
 * the port of the handler's already-open server socket. Two scans over the non-virtual network
 * interfaces keep the last non-loopback IPv4 value they see. Each scan stops early once it matches
 * the named interface, eth0 by default. call returns ENGINE_STARTED when init succeeds; otherwise
 * it stops the handler and returns ERROR.
 */
package engine;

import android.util.Log;

import network.NetmaskConverter;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.concurrent.Callable;

@SuppressWarnings("rawtypes")
public class EngineStartTask implements Callable {

    public EngineApi engine;
    public JsonSocketHandler handler;
    public boolean enabled;
    public String interfaceName;

    public EngineStartTask(EngineApi engine, JsonSocketHandler handler, boolean enabled, String interfaceName) {
        this.engine = engine;
        this.handler = handler;
        this.enabled = enabled;
        this.interfaceName = interfaceName;
    }

    @Override
    public Object call() throws Exception {
        EngineApi engineImpl = engine;
        String ip = "127.0.0.1";
        String intName = interfaceName;
        if(intName==null || intName.equals("")) {
            intName = "eth0";
        }
        boolean found = false;
        try {
            Enumeration networkInterfaceEnumerator = NetworkInterface.getNetworkInterfaces();
            while(networkInterfaceEnumerator.hasMoreElements()){
                NetworkInterface next = (NetworkInterface) networkInterfaceEnumerator.nextElement();
                if(next.isVirtual()) {
                    continue;
                }
                for(InterfaceAddress interfaceAddress : next.getInterfaceAddresses()) {
                    if(!interfaceAddress.getAddress().isLoopbackAddress() &&
                            interfaceAddress.getAddress() instanceof Inet4Address) {
                        ip = interfaceAddress.getAddress().getHostAddress();
                        // The address is taken before the name test, so an interface that doesn't
                        // match still overwrites ip. This break only leaves the address loop; the
                        // found check below ends the interface loop.
                        if(next.getName().equalsIgnoreCase(intName)) {
                            found = true;
                            break;
                        }
                    }
                }
                if(found) {
                    break;
                }
            }
        } catch(Exception e) {
            // A failure during the scan is only printed, so ip keeps the default or the last value
            // assigned.
            e.printStackTrace();
        }
        if(found) {
            Log.d("NetUtils", "Ip address for "+intName+" is "+ip);
        } else {
            Log.d("NetUtils", "Found ip address "+ip);
        }

        String mask = "255.0.0.0";
        intName = interfaceName;
        if(intName==null || intName.equals("")) {
            intName = "eth0";
        }
        found = false;
        try {
            Enumeration networkInterfaceEnumerator = NetworkInterface.getNetworkInterfaces();
            while(networkInterfaceEnumerator.hasMoreElements()){
                NetworkInterface next = (NetworkInterface) networkInterfaceEnumerator.nextElement();
                if(next.isVirtual()) {
                    continue;
                }
                for(InterfaceAddress interfaceAddress : next.getInterfaceAddresses()) {
                    if(!interfaceAddress.getAddress().isLoopbackAddress() &&
                            interfaceAddress.getAddress() instanceof Inet4Address) {
                        mask = NetmaskConverter.fromPrefixLength(interfaceAddress.getNetworkPrefixLength()).getHostAddress();
                        if(next.getName().equalsIgnoreCase(intName)) {
                            found = true;
                            break;
                        }
                    }
                }
                if(found) {
                    break;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        if(found) {
            Log.d("NetUtils", "Found netmask "+mask+" for "+intName);
        } else {
            Log.d("NetUtils", "Found netmask "+mask);
        }


        // serverSocket must already be bound, so the handler's call has to have returned OPENED
        // before this task runs; otherwise this dereferences null.
        int sPort = handler.serverSocket.getLocalPort();
        if (engineImpl.init(ip, mask, sPort, enabled) >= 0) {
            engine.start();
            return EngineConnection.StartResult.ENGINE_STARTED;
        } else {
            // Possible error in initialization
            // stop the handler and close connection
            handler.requestStop();
            return EngineConnection.StartResult.ERROR;
        }

    }
}
