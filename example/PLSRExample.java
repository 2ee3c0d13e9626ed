// Example: PLSR locally, then over RMI, doing the host's part.
package example;

import JALNEVEX.PLSRMATLAB;
import JALNEVEX.PLSRMATLABRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Builds PLSRMATLAB on data where y equals x1 + x2 on every row, so the coefficient column at
 * output 4 should print close to [[0], [1], [1]], intercept first.
 */
public class PLSRExample
{
    public static void main(String[] args) throws Exception
    {
        double[][] x = {{1, 2}, {2, 1}, {3, 5}, {4, 3}, {5, 6}}, y = {{3}, {3}, {8}, {7}, {11}};
        PLSRMATLAB plsr = new PLSRMATLAB();
        System.out.println(Arrays.deepToString((double[][]) plsr.PLSR(5, x, y, 2)[4]));
        PLSRMATLABRemote remote = serve(plsr, System.getProperty("registry.host", "127.0.0.1"),
                                        Integer.getInteger("registry.port", 1099));
        System.out.println(Arrays.deepToString((double[][]) remote.PLSR(5, x, y, 2)[4]));
        // Reaches plsr.dispose through the proxy; System.exit follows because the exported object
        // keeps RMI threads running.
        remote.dispose();
        System.exit(0);
    }

    /** Serves plsr in a new registry on port; looks it up on host as a client. */
    public static PLSRMATLABRemote serve(PLSRMATLAB plsr, String host, int port) throws Exception
    {
        // Set before export, so the stub handed to clients carries a loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        PLSRMATLABRemote served = (PLSRMATLABRemote) Proxy.newProxyInstance(PLSRMATLAB.class.getClassLoader(),
            new Class<?>[] {PLSRMATLABRemote.class}, (proxy, method, args) -> {
                try {
                    // Forwards each interface call to the PLSRMATLAB method with the same name and
                    // parameter types.
                    return PLSRMATLAB.class.getMethod(method.getName(), method.getParameterTypes()).invoke(plsr, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the method's own exception, so the client sees its message inside a
                    // RemoteException.
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        LocateRegistry.createRegistry(port).rebind("PLSRMATLAB", UnicastRemoteObject.exportObject(served, 0));
        // The stub from lookup sends calls over RMI even within this JVM.
        return (PLSRMATLABRemote) LocateRegistry.getRegistry(host, port).lookup("PLSRMATLAB");
    }
}
