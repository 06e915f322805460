/*
 * Runs the built plug-in in the stub server once per play call, feeds typed actions through
 * standard input and compares what it prints. JUnit makes a new instance for each test, so each
 * test gets its own run folder and config. Repeated play calls within one test share that folder.
 */
package RalraRex;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

/** Each job, typed into the stand-in server that runs the built plug-in. */
public class RalraRexTest {
  final String folder = "target/run-" + System.nanoTime();
  final Path config = Paths.get(folder, "plugins/RalraRex/config.yml");

  // Player a joins, then the lines are typed; returns what came back after that, "> " for a red
  // message to a.
  String play(String... lines) throws Exception {
    PrintStream console = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(("join a\n" + String.join("\n", lines)).getBytes()));
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      Server.main(new String[] {"target/classes", folder});
    } finally {
      System.setOut(console);
    }
    // Stripping the enable line and a's first join, which gives item 271, leaves only the output
    // of the typed actions.
    return printed.toString("UTF-8").replace("RalraRex enabled\na holds 271:0\n", "")
        .replace("to a: \u00a7c", "> ");
  }

  @Test
  public void shovelAxeAndNone() throws Exception {
    assertEquals("> Use shovel\ncancelled 271:0\nbroken 271:0\n> Use axe\ncancelled 0:0\n"
        + "broken 0:0\nbroken 269:0\nbroken 269:0\n", play("break a DIRT", "break a LOG",
            "hold a 0", "break a LOG", "break a GLASS", "hold a 269", "break a DIRT",
            "break a WOOD_AXE"));
  }

  @Test
  public void pickaxeTiers() throws Exception {
    assertEquals("> Use pickaxe\ncancelled 271:0\nbroken 270:0\n"
        + "> Use stone pickaxe or better\ncancelled 270:0\nbroken 274:0\n"
        + "> Use iron pickaxe or better\ncancelled 274:0\nbroken 257:0\n"
        + "> Use diamond pickaxe\ncancelled 257:0\nbroken 278:0\n",
        play("break a STONE", "hold a 270", "break a STONE", "break a IRON_ORE", "hold a 274",
            "break a IRON_ORE", "break a GOLD_ORE", "hold a 257", "break a GOLD_ORE",
            "break a OBSIDIAN", "hold a 278", "break a OBSIDIAN"));
  }

  @Test
  public void hoeWearsOut() throws Exception {
    // With 290, one break raises durability from 0 to 1. With 294 held at 31, one under GOLD_HOE's
    // 32, the hoe is gone after its break.
    assertEquals("> Use hoe\ncancelled 271:0\nbroken 290:1\nbroken 0:0\n",
        play("break a CROPS", "hold a 290", "break a CROPS", "hold a 294 31", "break a CROPS"));
  }

  @Test
  public void combat() throws Exception {
    // 271 turns a hit of 5 into 9, an empty hand gets cancelled and 267 leaves 5. z, who never
    // joined, hits as a plain Entity.
    assertEquals("z takes 9\n> Use sword or axe\ncancelled\nz takes 5\na takes 5\n",
        play("hit a z 5", "hold a 0", "hit a z 5", "hold a 267", "hit a z 5", "hit z a 5"));
  }

  @Test
  public void permissions() throws Exception {
    assertEquals("broken 0:0\n> Use pickaxe\ncancelled 0:0\nz takes 5\n",
        play("hold a 0", "perm a ralrarex.break.shovel", "break a DIRT", "break a STONE",
            "perm a ralrarex.damage.dealt", "hit a z 5"));
  }

  @Test
  public void returningPlayerGetsNoAxe() throws Exception {
    // The second join sees lastPlayed from the first, so the hand stays air.
    assertEquals("a holds 0:0\n", play("hold a 0", "join a"));
  }

  @Test
  public void defaultConfigEditedForLanguage() throws Exception {
    play();
    assertEquals("language: en_US", Files.readAllLines(config).get(0));
    // pl_PL gives a translated message. de_DE below still cancels but prints none.
    Files.write(config, "language: pl_PL".getBytes());
    assertEquals("> Uzyj lopaty\ncancelled 271:0\n", play("break a DIRT"));
    Files.write(config, "language: de_DE".getBytes());
    assertEquals("cancelled 271:0\n", play("break a DIRT"));
  }
}
