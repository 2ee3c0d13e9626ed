// Stand-in for the MATLAB Runtime's Java API: runs functions in octave-cli, returning double[][].
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class MWMCR
{
    private MWComponentOptions fOptions;
    private String fComponentId;
    private volatile boolean fDisposed;

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String componentName,
                                    String componentId, int[] version)
    {
        MWMCR mcr = new MWMCR();
        mcr.fOptions = options;
        mcr.fComponentId = componentId;
        return mcr;
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Unlike the MATLAB Runtime, which fills lhs with MWArray objects, this stub fills each slot
     * with a double[][] parsed from one of the last lhs.size() output lines. Each line holds the
     * rows, the columns, then the values in column order, so "2 1 4 5" gives {{4}, {5}}.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        List<String> out = run(signature, rhs, lhs.size());
        for (int i = 0; i < lhs.size(); i++) {
            String[] v = out.get(out.size() - lhs.size() + i).trim().split(" ");
            int rows = Integer.parseInt(v[0]);
            double[][] m = new double[rows][Integer.parseInt(v[1])];
            for (int k = 2; k < v.length; k++) {
                m[(k - 2) % rows][(k - 2) / rows] = Double.parseDouble(v[k]);
            }
            lhs.set(i, m);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        run(signature, Arrays.asList(args), 0).forEach(System.out::println);
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private List<String> run(MWFunctionSignature signature, List<?> rhs, int nargout) throws MWException
    {
        if (fDisposed) {
            throw new MWException(fComponentId + " is disposed");
        }
        StringJoiner call = new StringJoiner(",", signature.fName + "(", ");");
        for (Object a : rhs) {
            Object m = a instanceof double[] ? new double[][] {(double[]) a} : a;
            call.add(m instanceof String ? "'" + ((String) m).replace("'", "''") + "'"
                : m instanceof double[][] ? Arrays.deepToString((double[][]) m).replace("], [", ";") : m.toString());
        }
        try {
            Process p = new ProcessBuilder("octave-cli", "-qf", "--eval", "o=cell(1," + nargout + ");"
                + (nargout > 0 ? "[o{:}]=" : "") + call + "for v=o fprintf('%.17g ',[size(v{1}) v{1}(:)']);disp('');end")
                .directory(fOptions.getCtfSource().folder(signature.fName, fOptions.getExtractLocation(), fComponentId))
                .start();
            List<String> out = lines(p.getInputStream());
            String error = lines(p.getErrorStream()).stream().filter(l -> l.startsWith("error: ")).findFirst()
                .orElse("error: octave-cli failed");
            if (p.waitFor() != 0) {
                throw new MWException(error.substring(7));
            }
            return out;
        } catch (java.io.IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    private static List<String> lines(InputStream in)
    {
        return new BufferedReader(new InputStreamReader(in)).lines().collect(Collectors.toList());
    }
}
