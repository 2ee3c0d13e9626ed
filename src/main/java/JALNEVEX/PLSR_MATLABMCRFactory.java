package JALNEVEX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The PLSR_MATLABMCRFactory class provides static methods to construct a
 * MWMCR instance encapsulating the class of the JALNEVEX
 * component. Static factory methods are provided
 * to construct MWMCR instances initialized with either default
 * options or a user specified options.
 *
 * @see MWMCR
 * @see MWComponentOptions
 */
public class PLSR_MATLABMCRFactory
{
    // Name of the component.
    private static final String sComponentName = "JALNEVEX";

    // Id of the component.
    private static final String sComponentId =
        "PLSR_MATLAB_8A310F5F525528C024EEE879A700D8CA";

    // Component's default options:
    // - Extract to the cache and load the ctf as a class loader resource.
    private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(PLSR_MATLABMCRFactory.class)
        );

    // Private constructor to prevent instantiation of this class.
    private PLSR_MATLABMCRFactory()
    {
        // Do nothing.
    }

    /**
     * Create a MWMCR instance using the given component options.
     * If the options carry no CTF source, the default CTF source
     * (the Java resource of this class) is used.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Fall back to the default CTF source when none is given.
        if (null == componentOptions.getCtfSource()) {
            // The caller's options are copied before the source is set, so the object passed in is
            // never changed.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only the CTF source is taken from the defaults; the caller's extract location is
            // kept.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        // Create and return an MCR instance.
        return MWMCR.newInstance(
            componentOptions,
            PLSR_MATLABMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,6,0}
        );
    }

    /**
     * Create a MWMCR instance which loads the CTF
     * component as a stream from the Java resource of this class
     * and extracts it to the cache, using the default component options.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults already carry a CTF source, so the fallback branch never runs on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
