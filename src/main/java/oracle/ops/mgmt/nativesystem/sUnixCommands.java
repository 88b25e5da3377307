/*
 * Absolute paths of Unix tools and option fragments, which callers join into shell command lines
 * for local and remote (ssh/rsh) work. Most option fragments carry leading and trailing spaces so
 * they can be joined with no added separators. NO_PW_AUTHENTICATION is the only value worked out
 * at run time: a file-existence check made once, when the interface is initialized.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;

public interface sUnixCommands
{
  public static final String SH = "/bin/sh";

  public static final String KSH = "/usr/bin/ksh";
  public static final String SSH_CMD = "/usr/bin/ssh";
  public static final String SCP_CMD = "/usr/bin/scp";
  /**
   * Spaces on both sides let it sit between the ssh path and the other options.
   */
  public static final String NO_FALLBACK_TO_RSH = " -o FallBackToRsh=no ";
  // Left empty when an SSH2 server configuration is present.
  public static final String NO_PW_AUTHENTICATION =

  new File("/etc/ssh2/sshd2_config").exists() ?
    "" :
      " -o PasswordAuthentication=no ";

  public static final String STRICT_HOST_KEY_CHECKING =
    " -o StrictHostKeyChecking=yes ";

  public static final String NUM_PW_PROMPTS = " -o NumberOfPasswordPrompts=0 ";

  public static final String RSH_CMD = "/usr/bin/rsh";
  public static final String RCP_CMD ="/usr/bin/rcp";
  public static final String CP = "/bin/cp -p";
  public static final String MV = "/bin/mv -f";
  public static final String RM = "/bin/rm -f";
  public static final String MKDIR = "/bin/mkdir -p";

  /**
   * Ends with "-m " so the caller appends a mode and then the path, e.g. "/bin/mkdir -p -m 755
   * /dir".
   */
  public static final String MKDIR_PM = "/bin/mkdir -p -m ";

  public static final String RMDIRP = "/bin/rmdir -p";
  public static final String RMDIR = "/bin/rmdir";
  public static final String RMDIRRECURSE = "/bin/rm -rf";
  public static final String LN = "/bin/ln -fs";
  public static final String CAT = "/bin/cat";
  public static final String DF = "/bin/df -k";
  public static final String TRUE = "/bin/true";
  public static final String CHMOD = "/bin/chmod";
  public static final String LIBRARY_PATH = "LD_LIBRARY_PATH";
  /**
   * Writes a compressed archive to stdout, reading the member names from stdin; paths stay
   * absolute (P) and permissions are kept (p).
   */
  public static final String CPIO_OAC = "/bin/tar cfpPZ - -T - ";
  /**
   * Counterpart of CPIO_OAC: reads the compressed archive from stdin.
   */
  public static final String CPIO_IDMUC = "/bin/tar xfBpPZ - ";
  public static final String CD = "cd";
  public static final String ROOT_DIR = "/";
  public static final String HOSTNAME_CMD = "/bin/hostname";
  public static final String SUN_CLUSTER_INFO_UTL = "/usr/cluster/bin/scha_cluster_get";
  public static final String SUN_PRIVATELINK_NAME_OPT = " -O PRIVATELINK_HOSTNAME_NODE ";
  public static final String ORCL_CLUSTER_INFO_UTL = "/opt/ORCLcluster/bin/clspvtname";
  /**
   * Option fragment with surrounding spaces, appended to the utility path before the node name.
   */
  public static final String ORCL_PRIVATELINK_NAME_OPT = " -n ";

  public static final String TAR_CMD           = "/bin/tar";
  public static final String TAR_ARGS_CF       = "cf";
  public static final String TAR_ARGS_XF       = "xf";
  public static final String TAR_ARG_X         = "-X";
  /**
   * -T makes tar read member names from the file that follows.
   */
  public static final String TAR_ARG_I         = "-T";
  public static final String TAR_ARG_P         = "p";
  public static final String    CMD_PIPE          = "|";
  // Cmd to ping a remote node
  public static final String    PING_CMD           = "/bin/ping ";
  /**
   * Sends a single echo request; the caller appends the -w deadline in seconds.
   */
  public static final String    PING_ARGS          = " -c 1 -w ";
  public static final String    XARGS_CMD          = "/usr/bin/xargs";

  public static final String    LS                 = "/bin/ls";
  /**
   * One entry per line, including dot entries but not "." and "..".
   */
  public static final String    LS_1A_OPT          = " -1A ";
  public static final String    SORT_CMD           = "/bin/sort";
  public static final String    SORT_OPT           = " -u ";
  public static final String    UMASK              = "umask";
  /**
   * Prints the mask in symbolic form, such as "u=rwx,g=rx,o=rx".
   */
  public static final String    UMASK_S_FLAG       = "umask -S";
  public static final String    CHGRP              = "/bin/chgrp";
  public static final String    FIND               = "/usr/bin/find";
  /**
   * -depth lists a directory's entries before the directory itself.
   */
  public static final String    FIND_CPIO_ARGS     = " -depth -print";
}
