import oracle.ops.mgmt.nativesystem.sUnixCommands;

/** Copies the tree SRC into DEST on NODE, then lists DEST there: CopyTree SRC NODE DEST */
public class CopyTree implements sUnixCommands
{
  public static void main(String[] args) throws Exception
  {
    String ssh = SSH_CMD + NO_FALLBACK_TO_RSH + NO_PW_AUTHENTICATION + STRICT_HOST_KEY_CHECKING
      + NUM_PW_PROMPTS + args[1] + " ";
    int status = run(CD + " " + args[0] + " && " + FIND + " ." + FIND_CPIO_ARGS + " " + CMD_PIPE + " "
      + CPIO_OAC + CMD_PIPE + " " + ssh + "'" + MKDIR + " " + args[2] + " && " + CD + " " + args[2]
      + " && " + CPIO_IDMUC + "'");
    run(ssh + LS + LS_1A_OPT + args[2]);
    System.exit(status);
  }

  static int run(String line) throws Exception
  {
    return new ProcessBuilder(SH, "-c", line).inheritIO().start().waitFor();
  }
}
