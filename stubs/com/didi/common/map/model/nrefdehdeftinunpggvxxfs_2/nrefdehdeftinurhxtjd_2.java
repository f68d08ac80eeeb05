// Stand-in for the common map SDK's route segment, a type the route description names.
package com.didi.common.map.model.nrefdehdeftinunpggvxxfs_2;

public class nrefdehdeftinurhxtjd_2 {
}
