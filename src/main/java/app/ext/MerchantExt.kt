package app.ext

// The merchant screens write the number helpers on their receiver (price.formatFixed(),
// amount?.formatDecimal()); each form hands over to the helper of the same name.

fun Double?.formatFixed(digit: Int = 2): String = formatFixed(this, digit)

fun Double?.formatDecimal(digit: Int = 2): String = formatDecimal(this, digit)
