/*
 * A route item that also implements the binary record interface, with a distance starting at 0, an
 * instruction string and four numbered step kind constants.
 */
package app.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import serial.BinaryRecord;

public class RouteStep extends RouteItem implements BinaryRecord {
   public static final int STEP_KIND_1 = 1;
   public static final int STEP_KIND_2 = 2;
   public static final int STEP_KIND_3 = 3;
   public static final int STEP_KIND_4 = 4;
   public int distance = 0;
   public String instruction;

   @Override
   public void write(DataOutputStream dos) throws Exception {
   }

   @Override
   public void read(DataInputStream dis) throws Exception {
   }
}
