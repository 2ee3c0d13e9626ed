/*
 * Checks PLSRMATLAB on five rows where Y is exactly linear in X, so a two-component fit must
 * recover the coefficients, which assertBeta reads from output 4. The tests also cover the list
 * and array call forms, folder loading, main, disposal, bad arguments and the RMI server in
 * PLSRExample.
 */
package JALNEVEX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import example.PLSRExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.*;

public class PLSRMATLABTest
{
    // Y = 1 + 2 x1 - x2; summed variances (over n): X 5.44, Y 3.44.
    static final double[][] X = {{1, 2}, {2, 1}, {3, 5}, {4, 3}, {5, 6}}, Y = {{1}, {4}, {2}, {6}, {5}};

    /**
     * Expects the intercept first, then the x1 and x2 coefficients.
     */
    static void assertBeta(Object beta)
    {
        double[][] b = (double[][]) beta;
        assertArrayEquals(new double[] {1, 2, -1}, new double[] {b[0][0], b[1][0], b[2][0]}, 1e-9);
    }

    @Test
    public void fitsAnExactLinearFunctionInEachFormAndCrossValidates() throws MWException
    {
        PLSRMATLAB plsr = new PLSRMATLAB();
        Object[] o = plsr.PLSR(7, X, Y, 2);
        assertBeta(o[4]);
        double[][] pctvar = (double[][]) o[5], mse = (double[][]) o[6];
        double[] gram = new double[3];
        // Sums the squares and the cross product of output 2's two columns; 1, 1 and 0 mean they
        // are orthonormal.
        for (double[] row : (double[][]) o[2]) {
            gram = new double[] {gram[0] + row[0] * row[0], gram[1] + row[1] * row[1], gram[2] + row[0] * row[1]};
        }
        // mse rows are X then Y, and column j is the error after j components, so column 0 is the
        // summed variance and column 2 is 0 for the exact fit.
        assertArrayEquals(new double[] {1, 1, 0, 1, 5.44, 3.44, 0}, new double[] {gram[0], gram[1], gram[2],
                          pctvar[0][0] + pctvar[0][1], mse[0][0], mse[1][0], mse[1][2]}, 1e-9);
        // These forms fill the given container in place, so its length of 5 sets the output count.
        List<Object> lhs = Arrays.asList(new Object[5]);
        plsr.PLSR(lhs, Arrays.asList(X, Y, 2));
        Object[] array = new Object[5];
        plsr.PLSR(array, new Object[] {X, Y, 2});
        assertArrayEquals(new Object[] {o[4], o[4]}, new Object[] {lhs.get(4), array[4]});
        // Zero outputs give an empty array, not an error.
        assertEquals(0, plsr.PLSR(0, X, Y, 2).length);
        // With 0 components, each y left out is predicted by the others' mean.
        assertEquals(25.0 / 16 * 3.44, ((double[][]) plsr.PLSR(7, X, Y, 1, "cv", 5)[6])[1][0], 1e-9);
    }

    @Test
    public void loadsFromOptionsOrAFolder() throws Exception
    {
        String folder = Files.createTempDirectory("PLSR").toString();
        assertBeta(new PLSRMATLAB(new MWComponentOptions(new MWCtfExtractLocation(folder), null)).PLSR(5, X, Y, 2)[4]);
        assertBeta(new PLSRMATLAB(folder).PLSR(5, X, Y, 2)[4]);
    }

    @Test
    public void mainPrintsBetaOrTheError() throws Exception
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Errors share the buffer, so the second call's message is captured.
        System.setErr(System.out);
        PLSRMATLAB.main(new String[] {"[1;2;4]", "[2;4;8]", "1"});
        // Y is a scalar against two rows of X, so main must print the mismatch rather than throw.
        PLSRMATLAB.main(new String[] {"[1;2]", "1", "1"});
        System.setOut(out);
        System.setErr(err);
        assertTrue(printed.toString().matches("(?s).*BETA =.*X has 2 rows and Y has 1.*"));
    }

    @Test
    public void disposesOneOrAllInstances() throws MWException
    {
        PLSRMATLAB one = new PLSRMATLAB(), two = new PLSRMATLAB(), three = new PLSRMATLAB();
        // Disposing one leaves the others usable; disposeAllInstances reaches the rest.
        one.dispose();
        assertThrows(MWException.class, () -> one.PLSR(5, X, Y, 2));
        assertBeta(two.PLSR(5, X, Y, 2)[4]);
        PLSRMATLAB.disposeAllInstances();
        for (PLSRMATLAB plsr : new PLSRMATLAB[] {two, three}) {
            assertThrows(MWException.class, () -> plsr.PLSR(5, X, Y, 2));
        }
    }

    @Test
    public void refusesBadCalls() throws MWException
    {
        PLSRMATLAB plsr = new PLSRMATLAB();
        // Each call breaks one rule: a one-row Y, three components for two predictors, an unknown
        // option, and eight outputs.
        assertThrows(MWException.class, () -> plsr.PLSR(1, X, new double[][] {{1}}, 1));
        assertThrows(MWException.class, () -> plsr.PLSR(1, X, Y, 3));
        assertThrows(MWException.class, () -> plsr.PLSR(1, X, Y, 1, "k", 5));
        assertThrows(MWException.class, () -> plsr.PLSR(8, X, Y, 2));
    }

    @Test
    public void callsPLSROverRMI() throws Exception
    {
        int port;
        // Port 0 gets a free port, which is closed again before the registry takes it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        PLSRMATLAB plsr = new PLSRMATLAB();
        PLSRMATLABRemote remote = PLSRExample.serve(plsr, "127.0.0.1", port);
        assertArrayEquals((double[][]) plsr.PLSR(5, X, Y, 2)[4], (double[][]) remote.PLSR(5, X, Y, 2)[4]);
        // The server's MWException arrives as the RemoteException built in serve.
        assertThrows(RemoteException.class, () -> remote.PLSR(1, X, new double[][] {{1}}, 1));
    }
}
