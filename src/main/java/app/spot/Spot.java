/*
 * Immutable record for one listed profile: name, city, image id, message, and online and gender
 * flags. The constructor can draw its id from a shared static counter. equals and hashCode cover
 * every field, so two spots are equal only when all seven values match.
 */
package app.spot;

import kotlin.jvm.internal.Intrinsics;

public final class Spot {
  /**
   * The next id handed out when bit 0 of the mask is set. Starting at 0, the first such spot gets
   * id 0 and leaves 1 here.
   */
  public static long nextId;
  public final int imageId;
  public final boolean onlineStatus;
  public final boolean genderStatus;
  public final String name, city, message;
  public final long spotId;

  public Spot(long spotId, String name, String city, int imageId, String message, boolean onlineStatus, boolean genderStatus, int defaultsMask) {
    // Bit 0 of the mask means no id was given, so the next generated one is used
    if ((defaultsMask & 1) != 0) {
      spotId = nextId;
      nextId = 1L + spotId;
    }

    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(city, "city");
    Intrinsics.checkNotNullParameter(message, "message");

    this.spotId = spotId;
    this.name = name;
    this.city = city;
    this.imageId = imageId;
    this.message = message;
    this.onlineStatus = onlineStatus;
    this.genderStatus = genderStatus;
  }

  @Override
  public String toString() {
    return "Spot(id=" + spotId + ", name=" + name + ", city=" + city + ", imgId=" + imageId + ", message=" + message + ", onlineStatus=" + onlineStatus + ", genderStatus=" + genderStatus + ")";
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Spot) {
        Spot spot = (Spot) other;
        if (spotId == spot.spotId && Intrinsics.areEqual(name, spot.name) && Intrinsics.areEqual(city, spot.city) && imageId == spot.imageId && Intrinsics.areEqual(message, spot.message) && onlineStatus == spot.onlineStatus && genderStatus == spot.genderStatus) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    long id = spotId;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same way
    // Long.hashCode does.
    int result = ((int) (id ^ id >>> 32));
    result = (result * 31 + (name != null ? name.hashCode() : 0)) * 31
        + (city != null ? city.hashCode() : 0);
    result = result * 31 + imageId;
    // The trailing multiply by 31, here and on the next line, makes room for each boolean in the
    // same 31-based chain as the other fields.
    result = (result * 31 + (message != null ? message.hashCode() : 0)) * 31;
    result = (result + (onlineStatus ? 1 : 0)) * 31;
    result += genderStatus ? 1 : 0;
    return result;
  }
}
