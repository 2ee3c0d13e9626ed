package JALNEVEX;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PLSRMATLAB extends MWComponentInstance<PLSRMATLAB>
{
    /**
     * Tracks all live instances of this class so that
     * disposeAllInstances can dispose them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>PLSR</code> MATLAB function.
     */
    private static final MWFunctionSignature sPLSRSignature =
        new MWFunctionSignature(/* max outputs = */ 7,
                                /* has varargout = */ false,
                                /* function name = */ "PLSR",
                                /* max inputs = */ 5,
                                /* has varargin = */ false );

    /**
     * Component's implementation of Mcr
     */
    private PLSRMATLAB(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(PLSRMATLAB.class) {
            // Registration happens only after the runtime instance is built, so a failed
            // construction leaves nothing to dispose.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the PLSRMATLAB class.
     */
    public PLSRMATLAB() throws MWException
    {
        this(PLSR_MATLABMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same directory serves both as the CTF source and as the place it is extracted to.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }

    /**
     * @param path path to CTF archive
     * @throws MWException An error has occurred during the function call.
     */
    public PLSRMATLAB(String path) throws MWException
    {
       this(PLSR_MATLABMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public PLSRMATLAB(MWComponentOptions componentOptions) throws MWException
    {
        this(PLSR_MATLABMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // Removal runs in finally so the instance leaves the registry even when the native
            // dispose throws.
            synchronized(PLSRMATLAB.class) {
                sInstances.remove(this);
            }
        }
    }

    /**Runs the PLSR function as the main entry point of the CTF archive.
     * Errors are printed rather than thrown.
     * 
     * @param args Array of arguments to pass to the called function.
     */
    public static void main(final String[] args)
    {
        try {
            MWMCR mcr = PLSR_MATLABMCRFactory.newInstance();
            try {
                // args reach PLSR as the inputs given in main; the signature limits them to 5.
                mcr.runMain( sPLSRSignature, args);
            } finally {
                mcr.dispose();
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all instances of PLSRMATLAB created in this JVM.
     */
    public static void disposeAllInstances()
    {
        synchronized(PLSRMATLAB.class) {
            // Each dispose call removes its instance from sInstances under the same lock, which
            // this thread already holds; iterating the set while it changes would fail, so the
            // loop goes over a copy.
            for (Disposable i : sInstances.toArray(new Disposable[0])) {
                i.dispose();
            }
            // Clearing afterwards leaves the registry empty even for instances whose disposal did
            // not remove them.
            sInstances.clear();
        }
    }

    /**Invokes the function named PLSR.
     * 
     * @param nargout Number of output arguments to return
     * @param rhs Input arguments
     * @return Array holding the output arguments
     * @throws MWException                An error has occurred during the function call.
     */
    public Object[] PLSR(int nargout, Object... rhs) throws MWException
    {
        // The array length sets how many outputs are requested; with nargout 0 an empty array
        // comes back, and the signature allows at most 7 outputs.
        Object[] lhs = new Object[nargout];
        // Arrays.asList writes through to lhs, so the outputs filled in by invoke land in the
        // array that is returned.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sPLSRSignature),
                    sPLSRSignature);
        return lhs;
    }

    /**Invokes the function named PLSR.
     * 
     * @param lhs List in which to place output arguments
     * @param rhs List of input arguments
     * @throws MWException An error has occurred during the function call.
     */
    public void PLSR(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sPLSRSignature);
    }

    /**Invokes the function named PLSR.
     * 
     * @param lhs Array in which to place output arguments
     * @param rhs Array of input arguments
     * @throws MWException An error has occurred during the function call.
     */
    public void PLSR(Object[] lhs, Object[] rhs) throws MWException
    {
        // Both arrays are wrapped as fixed-size lists, so lhs must already have one slot for each
        // output wanted.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sPLSRSignature);
    }
}
