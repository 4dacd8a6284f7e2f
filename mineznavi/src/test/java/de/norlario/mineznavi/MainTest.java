/*
 * Runs the plug-in on the stub server in a new JVM per run and compares all printed output. Runs
 * within one test share a temporary folder, so saved points survive from one run to the next, as
 * after a restart.
 */
package de.norlario.mineznavi;

import static org.junit.Assert.assertEquals;

import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  String menu = "menu opened: §7Navigationsgerät\n";
  String menuWithHome = menu + "slot 0: §6home\n";

  String run(String lines) throws Exception {
    // Plug-ins load from target/classes, and the working directory is the temporary folder, where
    // the config is written.
    Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        "org.bukkit.Server", System.getProperty("user.dir") + "/target/classes").directory(folder.getRoot()).start();
    server.getOutputStream().write(lines.getBytes("UTF-8"));
    server.getOutputStream().close();
    return new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next();
  }

  @Test
  public void setLocationComesBackAfterRestartInOperatorsMenuUntilDeleted() throws Exception {
    // The command before op and /mznavi a.b print nothing, so only the last line sets home.
    assertEquals("§4Navi Location home gesetzt.\n", run("/mznavi home\nop\n/mznavi a.b\n/mznavi home"));
    assertEquals(menuWithHome + "§4Navi Location home gelöscht.\n" + menu, run("/mznavi\nop\n/mznavi\n/mznavi del home\n/mznavi"));
  }

  @Test
  public void clickOnCompassPointsThereAndEmptySlotDoesNothing() throws Exception {
    run("op\n/mznavi home");
    // click 5 hits an empty slot and prints nothing; home is still listed afterwards because the
    // click was cancelled.
    assertEquals(menuWithHome + "compass points at 0.0 64.0 0.0\n§7Navigationsziel: §ehome\n§7Entfernung: §e5 Blöcke\nmenu closed\n"
        + menuWithHome, run("tp 3 64 4\nop\n/mznavi\nclick 5\nclick 0\n/mznavi"));
  }

  @Test
  public void rightClickWithNaviCompassOpensMenuOutsideCreative() throws Exception {
    // Only the compass named Navi, used outside creative, prints the menu; the plain and
    // Kompass-named ones do nothing.
    assertEquals(menu, run("hold COMPASS\ninteract RIGHT_CLICK_AIR\nhold COMPASS Kompass\n"
        + "interact RIGHT_CLICK_AIR\nhold COMPASS Navi\ninteract RIGHT_CLICK_BLOCK\ngamemode CREATIVE\ninteract RIGHT_CLICK_AIR"));
  }
}
