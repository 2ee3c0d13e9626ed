// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

/** Where a component's functions come from: a folder holding name.m. */
public class MWCtfSource
{
    private final String fPath;

    MWCtfSource(String path)
    {
        fPath = path;
    }

    public File folder(String name, MWCtfExtractLocation location, String componentId) throws IOException
    {
        return new File(fPath);
    }
}
