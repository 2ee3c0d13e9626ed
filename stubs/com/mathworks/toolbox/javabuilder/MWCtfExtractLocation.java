// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** A folder in java.io.tmpdir named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }
}
