/*
 * Produces strings for Compose code from Android resources, preferring text from an overrides map
 * that a composition local supplies. The format functions turn bare %d, %s and %f into {{value}}
 * markers and one-digit positional tokens into their arguments. They then walk the arguments in
 * order: text and numbers fill the next marker, and any other object fills {{name}} markers from
 * its same-named declared fields by reflection. An empty result or a missing resource switches to
 * a fallback, which differs between formatString and formatNamedString.
 */
package app.strings;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.events.AppLaunchEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Строковые ресурсы для Compose с поддержкой переопределений по имени ресурса.
 */
public abstract class StringResourcesKt {

    // Переопределения строк: имя ресурса -> текст.
    public static final ProvidableCompositionLocal overridesLocal;

    /**
     * Only a bare %d, %s or %f matches; tokens with flags, width or precision, such as %5d or
     * %.2f, pass through untouched.
     */
    public static final Regex printfPattern = new Regex("%[dsf]");

    /**
     * Exactly one character may sit before '$'. '%1$d' takes the first argument's text, while '%10$d'
     * matches neither pattern and stays as written.
     */
    public static final Regex positionalPattern = new Regex("%.\\$[dsf]");

    /**
     * The lazy group stops at the first closing braces, so "{{a}} and {{b}}" yields two matches
     * with group 1 values a and b, not one match spanning both.
     */
    public static final Regex placeholderPattern = new Regex("\\{\\{(.*?)\\}\\}");

    static {
        AppLaunchEvent defaultOverrides = AppLaunchEvent.DEFAULT_OVERRIDES;
        // Readers with no provider above them get AppLaunchEvent.DEFAULT_OVERRIDES; because the
        // local is static, a newly provided value recomposes the whole provided subtree rather
        // than only its readers.
        overridesLocal = new StaticProvidableCompositionLocal(defaultOverrides);
    }

    public static final Resources currentResources(Composer composer) {
        Composer composerImpl = (Composer) composer;
        // Reading the configuration local makes the caller recompose on configuration changes such
        // as a locale switch, even though the value itself is not used.
        composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
    }

    /**
     * Looks up the id's entry name in the overrides and falls back to the platform string; an
     * unknown id makes getResourceEntryName throw Resources.NotFoundException, which is not caught
     * here.
     */
    public static final String resolveString(int resId, Composer composer, int changed) {
        String resourceEntryName = StringResourcesKt.currentResources(composer).getResourceEntryName(resId);
        Composer composerImpl = (Composer) composer;
        composerImpl.consume(overridesLocal);
        String str = (String) ((Map) composerImpl.consume(overridesLocal)).get(resourceEntryName);
        if (str == null) {
            composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            str = ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resId);
        }
        return str;
    }

    /**
     * Формат строки из ресурса по resId + аргументы; поддержка overrides, %d/%s/%.$d/именованных плейсхолдеров.
     */
    public static final String formatString(int resId, Object[] args, Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.consume(overridesLocal);
        Map map = (Map) composerImpl.consume(overridesLocal);
        Resources resources = StringResourcesKt.currentResources(composer);
        try {
            String key = resources.getResourceEntryName(resId);
            // Overrides are keyed by entry name, so a map entry under the resource's name replaces
            // its text before any formatting.
            String template = (String) map.get(key);
            if (template == null) {
                template = resources.getString(resId);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            }
            // 1. Convert printf-style formatting to named placeholders
            template = StringResourcesKt.printfPattern.replace(template, "{{value}}");
            // Index digits select the argument, so '%2$s %1$s' takes the second, then the first.
            template = StringResourcesKt.fillPositional(template, args);

            String result = template;
            // Worked example: "Hi %s, you have %d" with args "Ann" and 3 becomes "Hi {{value}},
            // you have {{value}}", then "Hi Ann, you have {{value}}", then "Hi Ann, you have 3".
            for (Object arg : args) {
                // A null argument also takes this branch and fails at getClass; the resulting
                // NullPointerException lands in the generic handler, which returns the id as text.
                if (!(arg instanceof CharSequence) && !(arg instanceof Number)) {
                    // Matches are taken from result as it stands now; the sequence is walked
                    // twice, and each walk searches that same string again.
                    Sequence matches = StringResourcesKt.placeholderPattern.findAll(result, 0);

                    List itemNames = new ArrayList();
                    Iterator iterator = matches.iterator();

                    while (true) {
                        Object item;
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            item = iterator.next();
                            itemNames.add(((MatchResult) item).getGroupValues().get(1));
                        }
                    }

                    Iterator matchIterator = matches.iterator();

                    while (true) {
                        Field field;
                        if (!matchIterator.hasNext()) {
                            break;
                        } else {
                            int length;
                            int index;
                            MatchResult match = (MatchResult) matchIterator.next();
                            // Only fields declared on the argument's own class are searched, not
                            // inherited ones, and the first field whose name equals group 1 is
                            // used.
                            Field[] fields = arg.getClass().getDeclaredFields();
                            Intrinsics.checkNotNullExpressionValue(fields, "getDeclaredFields(...)");
                            length = fields.length;
                            index = 0;
                            field = null;
                            while (true) {
                                if (index < length) {
                                    Field it = fields[index];
                                    if (!Intrinsics.areEqual(it.getName(), match.getGroupValues().get(1))) {
                                        ++index;
                                        continue;
                                    }
                                    field = it;
                                } else {
                                }
                                break;
                            }
                            if (field != null) {
                                field.setAccessible(true);
                                Object value = field.get(arg);
                                // A null field value, or the absence of a field with that name,
                                // leaves the {{name}} marker in place.
                                if (value != null) {
                                    String valueText = value.toString();
                                    if (valueText != null) {
                                        String fieldValue = valueText;
                                        // Replaces every occurrence of the full marker text, so an
                                        // argument whose name field holds "Ann" turns "Hi
                                        // {{name}}, bye {{name}}" into "Hi Ann, bye Ann".
                                        result = StringsKt.replace(result, (String) match.getGroupValues().get(0), fieldValue, false);
                                    }
                                }
                            }
                        }
                    }
                    // Objects do not consume a {{value}} marker; the next text or number argument
                    // still fills the first remaining one.
                    continue;
                }
                // Only the first remaining marker is filled, so arguments beyond the number of
                // markers are ignored, and markers without an argument stay in the output.
                result = StringsKt.replaceFirst(result, "{{value}}", arg.toString(), false);
            }
            // An empty result, for instance from an empty override, is treated as a failure.
            if (!(result.length() > 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            return result;
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resId);
        } catch (IllegalStateException e2) {
            Timber.Forest.e((Throwable) e2);
            return resources.getString(resId, args);
        }
        catch (Exception e3) {
            // Any other failure, such as a reflection error or a null argument, is logged, and the
            // id is returned in decimal.
            Timber.Forest.e((Throwable) e3);
            return String.valueOf(resId);
        }
    }

    /**
     * Форматирует строку по id (R.string.* по имени) + args; overrides; fallback без replace.
     */
    public static final String formatNamedString(String id, Object[] args, Composer composer) {
        // Unlike formatString, failures other than NotFoundException and IllegalStateException,
        // such as a reflection error or a null argument, are not swallowed: the outer catch
        // rethrows them unchanged.
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Composer composerImpl = (Composer) composer;
            composerImpl.consume(overridesLocal);
            Map map = (Map) composerImpl.consume(overridesLocal);
            Resources resources = StringResourcesKt.currentResources(composer);
            // An empty id returns an empty string before any resource lookup.
            if (!(id.length() != 0)) {
                return "";
            }
            // getIdentifier returns 0 for an unknown name; an override stored under id still gets
            // formatted, while without one getString(0) throws NotFoundException and the id itself
            // is returned.
            int identifier = resources.getIdentifier(id, "string", ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getPackageName());
            try {
                // Unlike in formatString, the override key is the given name itself.
                String template = (String) map.get(id);
                if (template == null) {
                    template = resources.getString(identifier);
                    Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                }
                // 1. Преобразование printf-стиля
                template = StringResourcesKt.printfPattern.replace(template, "{{value}}");
                template = StringResourcesKt.fillPositional(template, args);

                String result = template;
                for (Object arg : args) {
                    if (!(arg instanceof CharSequence) && !(arg instanceof Number)) {
                        Sequence matches = StringResourcesKt.placeholderPattern.findAll(result, 0);

                        List itemNames = new ArrayList();
                        Iterator iterator = matches.iterator();

                        while (true) {
                            Object item;
                            if (!iterator.hasNext()) {
                                break;
                            } else {
                                item = iterator.next();
                                itemNames.add(((MatchResult) item).getGroupValues().get(1));
                            }
                        }

                        Iterator matchIterator = matches.iterator();

                        while (true) {
                            Field field;
                            if (!matchIterator.hasNext()) {
                                break;
                            } else {
                                int length;
                                int index;
                                MatchResult match = (MatchResult) matchIterator.next();
                                Field[] fields = arg.getClass().getDeclaredFields();
                                Intrinsics.checkNotNullExpressionValue(fields, "getDeclaredFields(...)");
                                length = fields.length;
                                index = 0;
                                field = null;
                                while (true) {
                                    if (index < length) {
                                        Field it = fields[index];
                                        if (!Intrinsics.areEqual(it.getName(), match.getGroupValues().get(1))) {
                                            index++;
                                            continue;
                                        }
                                        field = it;
                                    } else {
                                    }
                                    break;
                                }
                                if (field != null) {
                                    field.setAccessible(true);
                                    Object value = field.get(arg);
                                    if (value != null) {
                                        String valueText = value.toString();
                                        if (valueText != null) {
                                            String fieldValue = valueText;
                                            result = StringsKt.replace(result, (String) match.getGroupValues().get(0), fieldValue, false);
                                        }
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    result = StringsKt.replaceFirst(result, "{{value}}", arg.toString(), false);
                }
                if (!(result.length() > 0)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                return result;
            } catch (Resources.NotFoundException e) {
                return id;
            } catch (IllegalStateException e2) {
                Timber.Forest.e((Throwable) e2);
                // This call sits outside the inner NotFoundException handler, so a missing
                // resource here propagates through the outer catch.
                return resources.getString(identifier, args);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's flow rules, and
            // the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Fills '%N$x' with the N-th text or number argument; otherwise leaves a '{{value}}' marker.
    private static String fillPositional(String template, Object[] args) {
        return StringResourcesKt.positionalPattern.replace(template, match -> {
            // charAt(1) is the single character between '%' and '$'; Character.digit gives -1 for
            // a non-digit, so "%a$s" yields index -2 and "%0$s" yields -1, both out of range.
            int index = Character.digit(match.getValue().charAt(1), 10) - 1;
            if (index >= 0 && index < args.length
                    && (args[index] instanceof CharSequence || args[index] instanceof Number)) {
                return args[index].toString();
            }
            // The marker is later filled by the next text or number argument in order, so "%3$s"
            // with args "a" and "b" ends up as "a".
            return "{{value}}";
        });
    }

    // Rethrows checked exceptions (e.g. from Field.get) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails, and any throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
