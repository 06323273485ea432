package tuple;

import java.io.Serializable;

/**
 * Holds three values in one immutable type.
 *
 */
public final class Triple<T, U> implements Serializable {

  /**
   * First value.
   *
   */
  public final T first;

  /**
   * Second value.
   *
   */
  public final U second;

  /**
   * Third value.
   *
   */
  public final Object third;

  /**
   * Default constructor.
   *
   * @param val1 First value.
   * @param val2 Second value.
   * @param val3 Third value.
   */
  public Triple(final T val1, final U val2, final Boolean val3) {
    // The third value is stored as Object, although the constructor only accepts a Boolean.
    this.first = val1;
    this.second = val2;
    this.third = val3;
  }

  /**
   * Tells if two tuples are equal.
   *
   * @param obj Other object to compare.
   * @return <code>true</code> if both are equal. <code>false</code> otherwise.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (obj.getClass() != Triple.class) {
      return false;
    }

    // Each field compares null-safely, so two nulls count as equal.
    Triple<T, U> that = (Triple<T, U>) obj;
    if (this.first == null) {
      if (that.first != null) {
        return false;
      }
    } else if (!this.first.equals(that.first)) {
      return false;
    }

    if (this.second == null) {
      if (that.second != null) {
        return false;
      }
    } else if (!this.second.equals(that.second)) {
      return false;
    }

    if (this.third == null) {
      if (that.third != null) {
        return false;
      }
    } else if (!this.third.equals(that.third)) {
      return false;
    }

    return true;
  }

  /**
   * Returns hash code.
   *
   * @return The hash code for the tuple.
   */
  @Override
  public int hashCode() {
    // Equal triples always hash alike. An all-null triple hashes to 31*31*31 = 29791, and overflow
    // wraps silently.
    int hash = 31;

    hash += ((first == null) ? 0 : first.hashCode());
    hash *= 31;
    hash += ((second == null) ? 0 : second.hashCode());
    hash *= 31;
    hash += ((third == null) ? 0 : third.hashCode());

    return hash;
  }
}
