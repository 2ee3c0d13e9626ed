/*
 * Declares a poolable remote form of the PLSR call and dispose, both throwing RemoteException.
 */
package JALNEVEX;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface PLSRMATLABRemote extends Poolable
{
    public Object[] PLSR(int nargout, Object... rhs) throws RemoteException;
    public void dispose() throws RemoteException;
}
