/*
 * Holds one route's guidance data: toll points with a toll type and its text, step lists, lane
 * features, names, guide hints and a current guide. Equality compares a fixed set of scalar and
 * string fields, then walks steps and exitSteps index by index, handing each item check to the
 * item's key and its own equals.
 */
package app.route2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import routedata.GuideHint;
import routedata.LaneInfo;
import routedata.RouteGuide;
import routedata.TollPoint;

public class Route extends RouteBase {
   /**
    * setTollType gives 1 and 2 a description and gives every other value an empty one.
    */
   public static final int TOLL_NONE = 0;
   public static final int TOLL_FULL = 1;
   public static final int TOLL_PARTIAL = 2;
   public static final String TURN_RIGHT = "\u53f3\u8f6c";
   public static final String TURN_LEFT = "\u5de6\u8f6c";
   public static final String U_TURN_RIGHT = "\u53f3\u540e\u8f6c";
   public static final String U_TURN_LEFT = "\u5de6\u540e\u8f6c";
   public static final String BEAR_LEFT = "\u504f\u5de6\u8f6c";
   public static final String BEAR_RIGHT = "\u504f\u53f3\u8f6c";
   public static final String EXIT_ROUNDABOUT = "\u51fa\u73af\u5c9b";
   public static final String ENTER_ROUNDABOUT = "\u8fdb\u5165\u73af\u5c9b";
   public static final String KEEP_LEFT = "\u9760\u5de6";
   public static final String KEEP_RIGHT = "\u9760\u53f3";
   public static final String GO_STRAIGHT = "\u76f4\u884c";
   public static final String TURN_AROUND_LEFT = "\u5de6\u8f6c\u8c03\u5934";
   public static final String ENTER_MAIN_ROAD = "\u8fdb\u5165\u4e3b\u8def";
   public static final String EXIT_MAIN_ROAD = "\u51fa\u4e3b\u8def";
   public static final String ENTER_SIDE_ROAD = "\u8fdb\u5165\u8f85\u8def";
   public static final String ENTER_LEFT_FORK = "\u8fdb\u5165\u5de6\u5c94\u8def";
   public static final String ENTER_RIGHT_FORK = "\u8fdb\u5165\u53f3\u5c94\u8def";
   public static final String ENTER_MIDDLE_FORK = "\u8fdb\u5165\u4e2d\u95f4\u5c94\u8def";
   public static final String START_POINT = "\u8d77\u70b9";
   public static final String END_POINT = "\u7ec8\u70b9";
   public static final String VIA_POINT = "\u9014\u7ecf\u70b9";
   public static final String DRIVE_FRONT_LEFT = "\u5411\u5de6\u524d\u65b9\u884c\u9a76";
   public static final String DRIVE_FRONT_RIGHT = "\u5411\u53f3\u524d\u65b9\u884c\u9a76";
   public static final String DRIVE_REAR_LEFT = "\u5411\u5de6\u540e\u65b9\u884c\u9a76";
   public static final String DRIVE_REAR_RIGHT = "\u5411\u53f3\u540e\u65b9\u884c\u9a76";
   public ArrayList<TollPoint> tolls;
   /**
    * Starts at TOLL_NONE. Assigning it directly skips the description update that setTollType
    * makes.
    */
   public int tollType = 0;
   public String tollDescription = "";
   public int priority;
   public ArrayList<RouteStep> steps;
   public ArrayList<LaneInfo> features;
   public ArrayList<RouteStep> exitSteps;
   public ArrayList<RouteStep> forkSteps;
   public int mode;
   /**
    * exitName, startName, endName and note start empty because equals calls equals on the other
    * route's values, which would throw if they were null.
    */
   public String exitName = "";
   public boolean reversed = false;
   public String startName = "";
   public String endName = "";
   public int selectedIndex;
   public String roadName;
   public ArrayList<GuideHint> guides;
   public String destination;
   public ArrayList<TollPoint> tollSegments;
   public RouteGuide currentGuide;
   public String note = "";

   public void readFrom(DataInputStream dis) throws Exception {
   }

   @Override
   public void write(DataOutputStream dos) throws Exception {
   }

   @Override
   public void read(DataInputStream dis) throws Exception {
   }

   @Override
   public boolean equals(Object o) {
      // Anything that is not a Route, including null, is judged by the superclass equals.
      if (o == null || !(o instanceof Route)) {
         return super.equals(o);
      } else {
         Route leg = (Route)o;
         // Only these fields and the two step lists decide equality. Tolls, features, forkSteps,
         // guides and the other fields are ignored.
         if (leg.tollType == this.tollType && leg.mode == this.mode && leg.key == this.key && leg.note.equals(this.note) && leg.exitName.equals(this.exitName) && leg.endName.equals(this.endName) && leg.startName.equals(this.startName) && leg.id.equals(this.id)) {
            int i;
            // The lists are compared only when both sides have one. If either is null the check is
            // skipped, so a null list matches any list.
            if (leg.steps != null && this.steps != null) {
               if (leg.steps.size() != this.steps.size()) {
                  return false;
               }

               for(i = 0; i < leg.steps.size(); ++i) {
                  RouteItem stepA = leg.steps.get(i);
                  RouteItem stepB = this.steps.get(i);
                  // two null entries count as equal
                  if (stepA != null || stepB != null) {
                     // Items at the same index need equal keys and must also be equal by their own
                     // equals, and one null against a non-null fails. For two three-item lists
                     // whose second items differ in key, this returns false at index 1.
                     if (stepA == null || stepB == null || !stepA.key.equals(stepB.key) || !stepA.equals(stepB)) {
                        return false;
                     }
                  }
               }
            }

            // exitSteps follow the same rule as steps: sizes must match, items pair by index, and
            // a null list on either side skips the check.
            if (leg.exitSteps != null && this.exitSteps != null) {
               if (leg.exitSteps.size() != this.exitSteps.size()) {
                  return false;
               }

               for(i = 0; i < leg.exitSteps.size(); ++i) {
                  RouteItem stepA = leg.exitSteps.get(i);
                  RouteItem stepB = this.exitSteps.get(i);
                  if (stepA != null || stepB != null) {
                     if (stepA == null || stepB == null || !stepA.key.equals(stepB.key) || !stepA.equals(stepB)) {
                        return false;
                     }
                  }
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Stores the type as given and sets tollDescription to a fixed text for 1 or 2. Any other
    * value, such as 5, is still stored but leaves the description empty.
    */
   public void setTollType(int type) {
      this.tollType = type;
      if (type == 1) {
         this.tollDescription = "\u5168\u8def\u6bb5\u6536\u8d39";
      } else if (type == 2) {
         this.tollDescription = "\u90e8\u5206\u8def\u6bb5\u6536\u8d39";
      } else {
         this.tollDescription = "";
      }

   }

   public RouteGuide getCurrentGuide() {
      return this.currentGuide;
   }

   public void setCurrentGuide(RouteGuide currentGuide) {
      this.currentGuide = currentGuide;
   }
}
