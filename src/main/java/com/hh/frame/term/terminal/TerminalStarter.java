/*
 * Joins a terminal model to a tty connection and runs ZModem file transfers over that connection.
 * start() runs the emulator loop on the calling thread. Keyboard output, resizes and close are
 * queued on one single-threaded executor, so they reach the connector in order. The class is also
 * the emulator's ZModem handler: download and upload build a ZModem session over streams that
 * first drain bytes the emulator already read and then read the connector. While the zmodem field
 * is set, ordinary output is held back, and update draws the transfer's progress lines.
 */
package com.hh.frame.term.terminal;

import com.hh.frame.common.base.SshBean;
import com.hh.frame.lg.Lg;
import com.hh.frame.ssh.zmodem.ZModem;
import com.hh.frame.ssh.zmodem.util.CustomFile;
import com.hh.frame.ssh.zmodem.util.FileAdapter;
import com.hh.frame.ssh.zmodem.xfer.zm.util.ZModemKeeper;
import com.hh.frame.ssh.zmodem.xfer.zm.util.ZModemObserver;
import com.hh.frame.swingui.view.fileChooser.HFileChooser;
import com.hh.frame.term.emulator.HHEmulator;
import com.hh.frame.term.emulator.ZModemHandler;
import com.hh.frame.term.inf.Emulator;
import com.hh.frame.term.inf.Terminal;
import com.hh.frame.term.inf.TerminalDataStream;
import com.hh.frame.term.inf.TerminalOutputStream;
import com.hh.frame.term.inf.TtyConnector;

import javax.swing.JFileChooser;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class TerminalStarter implements TerminalOutputStream, ZModemHandler, ZModemObserver {

  private final Emulator myEmulator;
  private final Terminal myTerminal;

  /**
   * A single thread keeps writes, resizes and closing in submission order, and delayed resize work
   * is scheduled back onto it; the close task shuts it down.
   */
  private final ScheduledExecutorService myEmulatorExecutor = Executors.newSingleThreadScheduledExecutor();


  private final TtyConnector myTtyConnector;
  /**
   * Set only while download or upload runs, and sendBytes and sendString check it so keystrokes
   * cannot mix into the transfer's byte stream.
   */
  private ZModem zmodem = null;
  private String downloadPath = ".";
  /**
   * Filled by setDropFiles for non-SFTP sessions; upload sends these instead of opening a file
   * chooser.
   */
  private List<File> zomdemDropFiles = null;

  private SshBean sshBean = null;

  public TerminalStarter(final Terminal terminal, final TtyConnector ttyConnector, final TerminalDataStream dataStream, SshBean sshBean) {
    myTtyConnector = ttyConnector;
    myTerminal = terminal;
    myTerminal.setTerminalOutput(this);

    myEmulator = createEmulator(dataStream, terminal);

    this.sshBean = sshBean;
  }

  public void setLogPath(String logPath){
    myEmulator.setLogPath(logPath);
  }

  public void setDownloadPath(String path) {
    this.downloadPath = path;
  }

  /**
   * Backslashes are doubled before quotes are escaped: the other order would double the
   * backslashes just added, so the text C:\a"b.txt correctly becomes put "C:\\a\"b.txt".
   */
  public void setDropFiles(List<File> files) {
    if(sshBean.isSftp()) {
      for(File f: files) {
        sendString("put \"" + f.getAbsolutePath().replace("\\", "\\\\").replace("\"", "\\\"") + "\"\n");
      }
    } else {
      zomdemDropFiles = files;
      // The files wait in zomdemDropFiles until the resulting upload call picks them up.
      sendString("rz\n");
    }
  }

  /**
   * Registering this as the ZModem handler is what routes transfers to download and upload.
   */
  protected HHEmulator createEmulator(final TerminalDataStream dataStream, final Terminal terminal) {
    HHEmulator hhEmulator = new HHEmulator(dataStream, terminal);
    hhEmulator.setZModemHandler(this);

    return hhEmulator;
  }

  /**
   * Once the executor is shut down, tasks are dropped without error instead of being rejected.
   */
  private void execute(Runnable runnable) {
    if (!myEmulatorExecutor.isShutdown()) {
      myEmulatorExecutor.execute(runnable);
    }
  }

  /**
   * Blocks until the thread is interrupted or the emulator runs out of input; an
   * InterruptedIOException counts as a normal exit, and any other failure after the connector has
   * dropped is reported as a disconnect, not an error.
   */
  public void start() {
    try {
      while (!Thread.currentThread().isInterrupted() && myEmulator.hasNext()) {
        myEmulator.next();
      }
    }
    catch (InterruptedIOException e) {
      Lg.info(TerminalStarter.class, "Terminal exiting");
    }
    catch (Exception e) {
      if (!myTtyConnector.isConnected()) {
        myTerminal.disconnected();
        return;
      }
      Lg.error(TerminalStarter.class,"Caught exception in terminal thread", e);
      e.printStackTrace();
    }
  }

  public byte[] getCode(final int key, final int modifiers) {
    return myTerminal.getCodeForKey(key, modifiers);
  }

  public void postResize(final Dimension dimension, final RequestOrigin origin) {
    // Delayed work from the resize is scheduled on the same executor, so it stays ordered with
    // writes.
    execute(() -> resize(myEmulator, myTerminal, myTtyConnector, dimension, origin,
        (millisDelay, runnable) -> myEmulatorExecutor.schedule(runnable, millisDelay, TimeUnit.MILLISECONDS)));
  }

  public static void resize(final Emulator emulator,
                             final Terminal terminal,
                             final TtyConnector ttyConnector,
                             final Dimension newTermSize,
                             final RequestOrigin origin,
                             final BiConsumer<Long, Runnable> taskScheduler) {
    // The cast means the emulator must be an HHEmulator; any other Emulator throws
    // ClassCastException.
    final CompletableFuture<?> promptUpdated = ((HHEmulator) emulator).getPromptUpdatedAfterResizeFuture(taskScheduler);
    terminal.resize(newTermSize, origin, promptUpdated);
    ttyConnector.resize(newTermSize);
  }

  @Override
  public void sendBytes(final byte[] bytes) {
    // Bytes sent during a transfer are discarded, not queued.
    if(zmodem != null) {
      return;
    }
    execute(() -> {
      try {
        myTtyConnector.write(bytes);
      }
      catch (IOException e) {
        Lg.error(TerminalStarter.class, e);
      }
    });
  }

  @Override
  public void sendString(final String string) {
    // A local copy makes the check and the stop act on the same session even if the transfer
    // thread clears the field meanwhile.
    ZModem z = zmodem;
    if(z != null) {
      // A lone character 3 is Ctrl+C, which stops the transfer; all other input is dropped.
      if(string.length() == 1 && string.charAt(0) == 3) {
        z.stop();
      }
      return;
    }
    execute(() -> {
      try {
        myTtyConnector.write(string);
      }
      catch (IOException e) {
        Lg.error(TerminalStarter.class, e);
      }
    });
  }

  public void close() {
    // Closing is queued behind pending writes, and the finally block shuts the executor even if
    // closing fails; the emulator itself is closed at once on the calling thread.
    execute(() -> {
      try {
        myTtyConnector.close();
      }
      catch (Exception e) {
        Lg.error(TerminalStarter.class, "Error closing terminal"+e);
      }
      finally {
        myEmulatorExecutor.shutdown();
      }
    });
    myEmulator.close();

  }

  /**
   * Hands back the bytes the emulator had already taken from the connection before falling through
   * to the connector's own read; & 0xFF turns a byte of -1 into 255, as the InputStream contract
   * requires.
   */
  class ZmodemInputStream extends InputStream {
    ByteBuffer buf;
    public ZmodemInputStream(ByteBuffer buf) {
      this.buf = buf;
    }

    @Override
    public int read() throws IOException {
      if(buf.hasRemaining()) {
        return buf.get() & 0xFF;
      }
      return myTtyConnector.read();
    }

  }

  /**
   * Collects bytes until flush and writes them in one call; more than 8256 bytes without a flush
   * throws BufferOverflowException.
   */
  class ZmodemOutputStream extends OutputStream {
    ByteBuffer buffer = ByteBuffer.allocate(8256);
    @Override
    public void write(int b) throws IOException {
      buffer.put((byte) (b & 0xFF));
    }

    @Override
    public void flush() throws IOException {
      // After three writes the position is 3, so exactly three bytes are copied out from position
      // 0, and clear readies the buffer for the next packet.
      byte[] data = new byte[buffer.position()];
      buffer.position(0);
      buffer.get(data);
      myTtyConnector.write(data);
      buffer.clear();
    }
  }
  @Override
  public void download(ByteBuffer buffer) {
    LocalTime sendTime = LocalTime.now();
    File dir = new File(downloadPath);
    myTerminal.writeCharacters("开始下载文件到"+dir.getAbsolutePath()+", 按Ctrl+c取消");
    InputStream is = new ZmodemInputStream(buffer);
    OutputStream os = new ZmodemOutputStream();
    zmodem = new ZModem(is, os, this, myTtyConnector.getEncoding());
    CustomFile f = new CustomFile(dir);
    try {
      zmodem.receive(f);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // Once receive returns or throws IOException, the cursor moves to a fresh line and zmodem is
    // cleared so normal input flows again.
    myTerminal.newLine();
    myTerminal.carriageReturn();
    zmodem = null;
  }

  @Override
  public void upload(ByteBuffer buffer) {
    InputStream is = new ZmodemInputStream(buffer);
    OutputStream os = new ZmodemOutputStream();
    // The keeper is started just before the chooser opens; its cancel and timeout state then
    // decides whether it is stopped and which message is shown.
    ZModemKeeper keeper = new ZModemKeeper(is, os);

    try {
      if(zomdemDropFiles != null) {
        Map<String, FileAdapter> list = new HashMap<>();
        for(File selectedFile: zomdemDropFiles) {
          // The map is keyed by file name, so two dropped files with the same name in different
          // folders keep only the last one.
          list.put(selectedFile.getName(), new CustomFile(selectedFile));
        }
        zmodem = new ZModem(is, os, this, myTtyConnector.getEncoding());
        myTerminal.newLine();
        myTerminal.carriageReturn();
        myTerminal.writeCharacters("开始上传文件, 按Ctrl+c取消");
        zmodem.send(list);
        // Reached only if send returns normally; a failed send leaves the dropped files queued.
        zomdemDropFiles = null;
      } else {
        // 选择文件
        HFileChooser hfc = new HFileChooser(HFileChooser.FileType.BOTH_VIEW_FOR_FILE);
        keeper.startKeepSession(hfc);
        hfc.setDialogTitle("文件浏览");
        hfc.setApproveButtonText("选择");
        hfc.setMultiSelectionEnabled(true); // 支持多选
        if(hfc.showOpenDialog() == JFileChooser.APPROVE_OPTION) {
          Map<String, FileAdapter> list = new HashMap<>();
          for(File selectedFile: hfc.getSelectedFiles()) {
            list.put(selectedFile.getName(), new CustomFile(selectedFile));
          }

          if(!keeper.isCanceled()) {
            keeper.stopKeepSession();
          }
          zmodem = new ZModem(is, os, this, myTtyConnector.getEncoding());
          myTerminal.newLine();
          myTerminal.carriageReturn();
          myTerminal.writeCharacters("开始上传文件, 按Ctrl+c取消");
          System.out.println(LocalDateTime.now() +" file selected");
          zmodem.send(list);
        } else {
          if(!keeper.isCanceled()) {
            keeper.stopKeepSession();
            keeper.cancel();
          }
          myTerminal.newLine();
          myTerminal.carriageReturn();
          myTerminal.writeCharacters(keeper.isTimeout() ? "文件选择超时" : "文件传输已取消");
        }
      }
    } catch (Exception e) {
      Lg.error(getClass(), e);
      e.printStackTrace();
    }
    // Any Exception is caught above, so the field is cleared after every path through the
    // transfer.
    zmodem = null;
  }

  @Override
  public void update(boolean isSender, String line, boolean startNewLine) {
    if(startNewLine) {
      myTerminal.newLine();
      myTerminal.carriageReturn();
    } else {
      myTerminal.eraseInLine(1);
      myTerminal.carriageReturn();
    }
    myTerminal.writeCharacters(line);
  }
}
