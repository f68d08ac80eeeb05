/*
 * Holds a route's int key, which starts at 0, and a string id, which starts empty rather than
 * null, and implements BinaryRecord's write and read.
 */
package app.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import serial.BinaryRecord;

/**
 * What every route has: its key and id.
 */
public class RouteBase implements BinaryRecord {
   public int key;
   public String id = "";

   @Override
   public void write(DataOutputStream dos) throws Exception {
   }

   @Override
   public void read(DataInputStream dis) throws Exception {
   }
}
