// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies the resource name.m beside the class into the extract location. */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        super(null);
        fClass = c;
    }

    @Override
    public File folder(String name, MWCtfExtractLocation location, String componentId) throws IOException
    {
        File folder = new File(location.fPath != null ? location.fPath
                               : System.getProperty("java.io.tmpdir") + "/" + componentId);
        folder.mkdirs();
        try (InputStream in = fClass.getResourceAsStream(name + ".m")) {
            Files.copy(in, new File(folder, name + ".m").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return folder;
    }
}
