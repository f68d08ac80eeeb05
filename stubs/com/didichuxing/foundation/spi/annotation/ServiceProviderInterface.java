// Stand-in for the SPI library's marker of a service interface.
package com.didichuxing.foundation.spi.annotation;

public @interface ServiceProviderInterface {
}
