/*
 * Checks the shell command constants of sUnixCommands by joining them into command lines, running
 * each through the shell in a fresh temporary folder per test, and comparing the combined output
 * with expected text. Every test goes through run. It fails the test on any nonzero exit, so
 * checks that expect a failure append "; echo $?" and read the status from the last output line.
 * Remote tests rely on ssh and rsh access to localhost.
 */
package oracle.ops.mgmt.nativesystem;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class sUnixCommandsTest implements sUnixCommands
{
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * SSH ends with a space so a remote command can be appended directly after the host name.
   */
  static final String OPTS = NO_FALLBACK_TO_RSH + NO_PW_AUTHENTICATION + STRICT_HOST_KEY_CHECKING
    + NUM_PW_PROMPTS, SSH = SSH_CMD + OPTS + "localhost ";

  String run(String line) throws Exception
  {
    // Merging stderr into stdout keeps error text in the returned string and in the failure
    // message.
    Process p = new ProcessBuilder(SH, "-c", line).directory(tmp.getRoot()).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    // The message carries the command line and its output, so a failed step shows what ran.
    assertEquals(line + "\n" + out, 0, p.waitFor());
    return out;
  }

  @Test public void shell() throws Exception
  {
    assertEquals("u=rwx,g=rx,o=\n/\n/opt/lib\n", run(CD + " " + ROOT_DIR + " && " + LIBRARY_PATH + "=/opt/lib "
      + KSH + " -c '" + UMASK + " 027; " + UMASK_S_FLAG + "; pwd; echo $" + LIBRARY_PATH + "' && " + TRUE));
  }

  @Test(timeout = 20000) public void remoteCommand() throws Exception
  {
    String host = run(HOSTNAME_CMD);
    assertEquals(host, run(SSH + HOSTNAME_CMD));
    assertEquals(host, run(RSH_CMD + " localhost " + HOSTNAME_CMD));
    // Expects ssh itself to exit with 255 for this address; the appended echo keeps the shell's
    // own exit at zero.
    assertTrue(run(SSH_CMD + OPTS + "127.0.0.1 " + TRUE + "; echo $?").endsWith("255\n"));
  }

  @Test public void remoteCopy() throws Exception
  {
    run("echo data > f && " + SCP_CMD + OPTS + "f localhost:$PWD/s && " + RCP_CMD + " f localhost:$PWD/r");
    assertEquals("data\ndata\n", run(SSH + CAT + " $PWD/s $PWD/r"));
  }

  @Test public void files() throws Exception
  {
    assertEquals("x\ny\ny\n-rw-r----- daemon\ndrwx------ root\n", run(MKDIR + " a/b c && " + MKDIR_PM
      + "700 m && echo x > f && echo y > g && " + CP + " f g a/b && " + MV + " g c && " + LN + " f l && " + CHMOD
      + " 640 f && " + CHGRP + " daemon f && " + CAT + " l a/b/g c/g && stat -c '%A %G' f m"));
    run(RM + " a/b/f && echo a/b/g | " + XARGS_CMD + " " + RM + " && " + RMDIRP + " a/b && " + RMDIR + " m && "
      + RMDIRRECURSE + " c && " + MKDIR + " m && echo z > m/z");
    // rmdir must refuse m because m now holds z, so the last line is status 1.
    assertTrue(run(RMDIR + " m; echo $?").endsWith("1\n"));
    assertEquals("f\nl\nm\nz\n", run("ls && " + CAT + " m/z"));
  }

  @Test public void list() throws Exception
  {
    run(MKDIR + " p q && touch p/.0 p/b q/a q/b");
    assertEquals(".0\na\nb\n", run("(" + LS + LS_1A_OPT + "p; " + LS + LS_1A_OPT + "q) " + CMD_PIPE + " " + SORT_CMD
      + SORT_OPT));
  }

  @Test public void freeSpace() throws Exception
  {
    // Splitting on whitespace joins the header and data rows. The seven header words take slots 0
    // to 6, then filesystem, total, used and available take slots 7 to 10.
    String[] df = run(DF + " .").split("\\s+");
    assertEquals("1K-blocks", df[1]);
    // df slot 10 is the available KiB, compared with usable bytes / 1024 within 100000.
    assertEquals(tmp.getRoot().getUsableSpace() / 1024, Long.parseLong(df[10]), 1e5);
  }

  @Test public void packAndUnpack() throws Exception
  {
    // Copies s into o through a find | cpio pipe over ssh, then tars s using the exclude list (c)
    // and include list, and extracts into x.
    run(MKDIR + " s/t o x && " + CD + " s && echo a > a && echo b > t/b && echo c > c && " + CHMOD + " 750 t && "
      + FIND + " ." + FIND_CPIO_ARGS + " " + CMD_PIPE + " " + CPIO_OAC + CMD_PIPE + " " + SSH + "\"" + CD
      + " $PWD/../o && " + CPIO_IDMUC + "\" && echo c > ../exc && printf 'a\\nt\\nc\\n' > ../inc && " + TAR_CMD + " "
      + TAR_ARGS_CF + TAR_ARG_P + " ../a.tar " + TAR_ARG_X + " ../exc " + TAR_ARG_I + " ../inc && " + CD
      + " ../x && " + TAR_CMD + " " + TAR_ARGS_XF + TAR_ARG_P + " ../a.tar");
    assertEquals("a\nb\nc\na\nb\ndrwxr-x---\ndrwxr-x---\n",
      run(CAT + " o/a o/t/b o/c x/a x/t/b && stat -c %A o/t x/t && test ! -e x/c"));
  }

  @Test public void hostName() throws Exception
  {
    assertEquals(run(CAT + " /proc/sys/kernel/hostname"), run(HOSTNAME_CMD));
  }

  @Test public void privateName() throws Exception
  {
    for (String node : new String[] {"node1", "node2"})
    {
      assertEquals(node + "-priv\n", run(SUN_CLUSTER_INFO_UTL + SUN_PRIVATELINK_NAME_OPT + node));
      assertEquals(node + "-priv\n", run(ORCL_CLUSTER_INFO_UTL + ORCL_PRIVATELINK_NAME_OPT + node));
    }
  }

  @Test public void ping() throws Exception
  {
    assertTrue(run(PING_CMD + "localhost" + PING_ARGS + "5").contains("1 received"));
    // An unresolvable host makes ping exit with 2.
    assertTrue(run(PING_CMD + "nosuchnode.invalid" + PING_ARGS + "5; echo $?").endsWith("2\n"));
  }
}
