/*
 * Starts the plug-in on the stub server in a new JVM per run and checks its printed output. Runs
 * within one test share a temporary folder, so saved points survive to the next run, as after a
 * restart.
 */
package de.lorvetor.navigation;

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
    // the config is written; closing stdin lets \\A read all the output.
    Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        "org.bukkit.Server", System.getProperty("user.dir") + "/target/classes").directory(folder.getRoot()).start();
    server.getOutputStream().write(lines.getBytes("UTF-8"));
    server.getOutputStream().close();
    return new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next();
  }

  @Test
  public void setLocationComesBackAfterRestartInOperatorsMenuUntilDeleted() throws Exception {
    assertEquals("§7[§eNavigation§7] §aNavi Location §ehome §agesetzt.\n", run("/navi home\nop\n/navi a.b\n/navi home"));
    assertEquals(menuWithHome + "§7[§eNavigation§7] §cNavi Location §ehome §cgelöscht.\n" + menu, run("/navi\nop\n/navi\n/navi del home\n/navi"));
  }

  @Test
  public void clickOnCompassPointsThereAndEmptySlotDoesNothing() throws Exception {
    run("op\n/navi home");
    // click 5 hits an empty slot and prints nothing; home is still listed afterwards because the
    // click was cancelled.
    assertEquals(menuWithHome + "compass points at 0.0 64.0 0.0\n§7Navigationsziel: §ehome\n§7Entfernung: §e5 Blöcke\nmenu closed\n"
        + menuWithHome, run("tp 3 64 4\nop\n/navi\nclick 5\nclick 0\n/navi"));
  }

  @Test
  public void rightClickWithCompassOpensMenu() throws Exception {
    // An empty-handed right-click and a compass left-click open nothing; only the compass
    // right-click on a block prints the menu.
    assertEquals(menu, run("interact RIGHT_CLICK_AIR\nhold COMPASS\ninteract LEFT_CLICK_AIR\ninteract RIGHT_CLICK_BLOCK"));
  }
}
