// Stand-in for the MATLAB Runtime's Java API (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;

/** Where a component's functions come from. */
public abstract class MWCtfSource
{
    /** @return the folder holding the function's file name.m */
    public abstract File folder(String name, MWCtfExtractLocation location, String componentId) throws IOException;
}
